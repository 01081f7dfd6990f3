package com.renmeria.liumayunli.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * Writes the picture in file to path as a JPEG of the given quality (0-100). A file the bitmap
     * decoder cannot read is copied unchanged, so the caller still finds a file at path.
     */
    public static boolean savePicToSdcard(Context context, String path, File file, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null && new File(path).getAbsolutePath().equals(file.getAbsolutePath())) {
            return true;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            if (bitmap != null) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存图片到系统相册
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) return;
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "liumayunli_" + System.currentTimeMillis(), "");
    }
}

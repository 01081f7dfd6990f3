/*
 * Static helpers that convert bitmaps to Base64 text, compressed JPEG files and input streams, and
 * Base64 text back into a bitmap. compressImage lowers the JPEG quality in steps until the data is
 * at most 500 KB by whole-kilobyte count, writes it to a file named from the current time in
 * external storage, and then recycles the source bitmap through recycleBitmap. No state is kept
 * between calls.
 */
package com.renmeria.liumayunli.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * base64与bitmap互相转换
 */

public class Base64BitmapUtil {
    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap skips encoding, and the method returns null.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 100, so any transparency in the bitmap is not kept.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // NO_WRAP gives a single line with no line breaks in the encoded text.
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != baos) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * base64转为bitmap
     *
     * @param base64Data
     * @return
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // DEFAULT decoding accepts text that has line breaks; if the bytes are not an image,
        // decodeByteArray returns null.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    /**
     * 压缩
     *
     * @param image
     * @return
     */
    public static File compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division counts whole kilobytes: 620000 bytes gives 605, so quality drops to 90
        // and the image is compressed again, and the loop stops once the count is 500 or less,
        // which means under 513024 bytes.
        while (baos.toByteArray().length / 1024 > 500) {    //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            int length = baos.toByteArray().length;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The name has one-second resolution, so two calls within the same second produce the same
        // file name.
        String filename = format.format(date);

        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        try {
            // Opening a file that already exists truncates it before the new bytes are written.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                Log.e("tag1", e.getMessage());
                e.printStackTrace();
                file = null;
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e("tag1", e.getMessage());
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            Log.e("tag", e.getMessage());
            e.printStackTrace();
            file = null;
        }
        // The source bitmap is recycled here, so callers must not draw it afterwards. A file that
        // could not be written is returned as null.
        recycleBitmap(image);
        return file;
    }

    /**
     * A null array is ignored, and elements that are null or already recycled are skipped.
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }


    public static InputStream bitmapToIS(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect; the whole encoded image is held in
        // memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        //Bitmap压缩完，存在ByteArrayOutputStream中的字节数组
        return new ByteArrayInputStream(baos.toByteArray());
        //从ByteArrayOutputStream中得到ByteArrayInputStream
    }
}

/*
 * Names the cache file for a video URL: the URL's tail when its last dot lies past index 18, else
 * the URL's MD5 plus a short extension.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

/**
 * 自定义的视频缓存文件名
 */
public class MyFileNameGenerator implements FileNameGenerator {


    private static final int MAX_EXTENSION_LENGTH = 4;

    public MyFileNameGenerator() {
    }

    @Override
    public String generate(String url) {

        // 后缀名
        String extension = getExtension(url);

        // 取后缀名前18位及后缀名
        int lastPostion = url.lastIndexOf('.');
        if (url.length() > 18 && lastPostion > 18) {
            // With the last dot at index 30, substring(12) keeps the 18 characters before the dot,
            // the dot and the extension.
            return url.substring(lastPostion - 18);
        } else {
            String name = ProxyCacheUtils.computeMD5(url);
            return TextUtils.isEmpty(extension) ? name : name + "." + extension;
        }


    }

    /**
     * 得到url的后缀名
     */
    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The text after the last dot counts only if that dot follows the last slash and at most
        // four characters follow it.
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length() ? url.substring(dotIndex + 1, url.length()) : "";
    }

}

/*
 * Wraps Luban compression in two overloads, one for a path string and one for a File. Both skip
 * images under the ignoreBy(100) size, write output into imageUrl and report through the caller's
 * OnCompressListener.
 */
package com.renmeria.liumayunli.utils

import android.content.Context
import android.text.TextUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 图片工具类
 */
class PictureUtil {
    companion object {
        /**
         * 图片压缩，跳过空路径和gif图片
         */
        fun luBanCompress(
            context: Context,
            orginFile: String,
            imageUrl: String,
            listener: OnCompressListener
        ) {
            // The filter ignores its path argument and tests orginFile instead, so an empty path
            // or one ending in .gif in any case, such as photo.GIF, is not compressed.
            Luban.with(context)
                .load(orginFile)                                   //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(imageUrl)                        //设置压缩后文件存储位置
                .filter { path ->
                    !(TextUtils.isEmpty(orginFile) || orginFile.toLowerCase().endsWith(".gif"))
                }
                .setCompressListener(listener)
                .launch()

        }

        /**
         * No filter here, so GIF files also go to Luban.
         */
        fun luBanCompress(
            context: Context,
            orginFile: File,
            imageUrl: String,
            listener: OnCompressListener
        ) {
            Luban.with(context)
                .load(orginFile)                                   //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(imageUrl)                        //设置压缩后文件存储位置
                .setCompressListener(listener)
                .launch()

        }


    }
}

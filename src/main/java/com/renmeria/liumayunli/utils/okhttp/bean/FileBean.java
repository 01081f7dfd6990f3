package com.renmeria.liumayunli.utils.okhttp.bean;

import java.io.File;

/**
 * One file part of a multipart upload: the form field name, the file and the name sent for it.
 */
public class FileBean {
    private final String serverFileLabel;
    private final File file;
    private final String fileName;

    public FileBean(String serverFileLabel, File file, String fileName) {
        this.serverFileLabel = serverFileLabel;
        this.file = file;
        this.fileName = fileName;
    }

    public String getServerFileLabel() {
        return serverFileLabel;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }
}

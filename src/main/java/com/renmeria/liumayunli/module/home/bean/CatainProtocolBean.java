package com.renmeria.liumayunli.module.home.bean;

/**
 * The captain protocol pre-application: the page to open, in data.url.
 */
public class CatainProtocolBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}

package com.renmeria.liumayunli.module.home.bean;

/**
 * The credit account opening page, in data.url.
 */
public class BlockChainProtocolBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}

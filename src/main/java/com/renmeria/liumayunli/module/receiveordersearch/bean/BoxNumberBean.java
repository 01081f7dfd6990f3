/*
 * Wraps the recognised container number under data, alongside whatever BaseBean declares.
 * boxNumber is null when the response carries none.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import com.renmeria.liumayunli.base.BaseBean;

/**
 * The container number recognised from the box photos.
 */
public class BoxNumberBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String boxNumber;

        public String getBoxNumber() {
            return boxNumber;
        }
    }
}

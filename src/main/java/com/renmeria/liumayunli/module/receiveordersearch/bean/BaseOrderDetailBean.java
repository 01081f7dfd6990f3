/*
 * Empty Serializable type; subclasses inherit only that marker interface.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import java.io.Serializable;

public class BaseOrderDetailBean implements Serializable {
}

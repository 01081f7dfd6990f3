/*
 * Declares an empty class with no fields or methods, so its instances differ only by type.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

public class ShiftTabAndRefresh {
}

/*
 * No fields or methods: the class type alone is what it conveys.
 */
package com.renmeria.liumayunli.module.mine.bean;

public class RefreshWalletEvent {
}

/*
 * Declares six fixed constants with no fields or methods.
 */
package com.renmeria.liumayunli.module.home.bean;

public enum FragmentTag {
    HOME,
    SendOrderSearch,
    Bill,
    MALL,
    MINE,
    MUNIU
}

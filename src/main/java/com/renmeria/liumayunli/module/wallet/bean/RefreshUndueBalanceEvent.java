/*
 * Empty type with no members, meaningful only through its class.
 */
package com.renmeria.liumayunli.module.wallet.bean;

public class RefreshUndueBalanceEvent {
}

/*
 * Empty class without fields or methods; its type alone carries meaning.
 */
package com.renmeria.liumayunli.module.wallet.bean;

public class RefreshCashBalanceEvent {
}

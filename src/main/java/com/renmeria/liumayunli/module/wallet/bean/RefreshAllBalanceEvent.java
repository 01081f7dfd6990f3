/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.renmeria.liumayunli.module.wallet.bean;

public class RefreshAllBalanceEvent {
}

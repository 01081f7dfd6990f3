/*
 * Has no fields or methods; only the class type itself conveys anything.
 */
package com.renmeria.liumayunli.module.wallet.bean;

public class RefreshConsumptionBalanceEvent {
}

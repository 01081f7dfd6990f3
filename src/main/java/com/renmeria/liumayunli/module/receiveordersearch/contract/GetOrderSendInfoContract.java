/*
 * Declares an empty contract holder with no members or nested interfaces.
 */
package com.renmeria.liumayunli.module.receiveordersearch.contract;

public class GetOrderSendInfoContract
{
}

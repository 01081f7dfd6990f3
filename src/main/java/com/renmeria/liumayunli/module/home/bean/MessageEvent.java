/*
 * Empty class whose instances carry no data, so only its type tells it apart.
 */
package com.renmeria.liumayunli.module.home.bean;

public class MessageEvent {
}

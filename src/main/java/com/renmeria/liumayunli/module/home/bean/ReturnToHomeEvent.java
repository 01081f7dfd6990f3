/*
 * Holds no fields; its class is its only content, so instances are interchangeable.
 */
package com.renmeria.liumayunli.module.home.bean;


public class ReturnToHomeEvent {
    public ReturnToHomeEvent() {
    }
}

/*
 * Constants for Umeng push setup: the channel name, app key and message secret, plus a
 * privacy-agreement preference key.
 */
package com.renmeria.liumayunli.common;

public class PushConstants {
    public static final String CHANNEL = "Umeng";
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String KEY_AGREE_PRIVACY = "privacy_agree";
}

/*
 * Holds app-wide mutable static values: role and sharing flags that start as false, WeChat app
 * credentials, a device token that stays null until assigned, and a default order address that any
 * class can read or overwrite.
 */
package com.renmeria.liumayunli.utils;

/**
 * 存放一些使用率比较高的常量
 */
public class ConstantPool {
    public static boolean IS_CAPTAIN = false;
    public static boolean IS_Car_CAPTAIN = false;
    public static boolean IS_SHARE_POSTER = false;
    public static boolean IS_SHARE_WEB_POSTER = false;
    public static boolean IS_VIP_ORDER = false;
    //微信appId与secret
    public static String WECHAT_APPID = "YOUR_WECHAT_APP_ID";
    public static String WECHAT_SECRET = "YOUR_WECHAT_SECRET";

    //设备号
    public static String DEVICE_TOKEN;
    //当前订单的地址
    public static String ORDER_ADDRESS = "宁波";
}

/*
 * Turns stored code strings into display labels for vehicle type and trailer plate type, and
 * returns an empty label for any unknown code.
 */
package com.renmeria.liumayunli.module.mine.certification;

public class CertificationUtils {


    /**
     * 根据值获取车辆类型
     */
    public static String getCarTypeParam(String value) {
        // Calling equals on the literal means a null value falls through to the empty string
        // without throwing.
        if ("0".equals(value)) {
            return "\u53cc\u6865\u677f";
        } else if ("1".equals(value)) {
            return "\u4e09\u6865\u677f";
        } else if ("2".equals(value)) {
            return "\u5355\u6865\u677f";
        } else {
            return "";
        }
    }

    /**
     * 根据值获取挂车板型
     */
    public static String getPlateTypeParam(String value) {
        // Codes "0" to "3" map to fixed labels; "4" or null returns "".
        if ("0".equals(value)) {
            return "\u76f4\u688140\u5c3a";
        } else if ("1".equals(value)) {
            return "\u76f4\u688145\u5c3a";
        } else if ("2".equals(value)) {
            return "\u9e45\u988840\u5c3a";
        } else if ("3".equals(value)) {
            return "\u9e45\u988845\u5c3a";
        } else {
            return "";
        }
    }

}

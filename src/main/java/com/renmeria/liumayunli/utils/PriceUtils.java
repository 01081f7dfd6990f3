package com.renmeria.liumayunli.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化：两位小数，四舍五入。
 */
public class PriceUtils {

    /**
     * For display, e.g. 0.5999999999999996 gives "0.60".
     */
    public static String formatPrice(double price) {
        return format2f(price);
    }

    /**
     * For request values, e.g. 7500 gives "7500.00".
     */
    public static String format2f(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

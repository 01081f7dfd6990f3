/*
 * Checks Chinese licence-plate text against one precompiled pattern.
 */
package com.renmeria.liumayunli.utils;

import java.util.regex.Pattern;

/**
 * 其他校验
 */
public class OtherUtils {

    /**
     * 车牌号：省份简称 + 发牌机关字母（不含 I、O）+ 5 位字母数字（末位可为挂、学、警、港、澳），
     * 或新能源车牌 6 位：D/F + 1 位字母数字 + 4 位数字（小型车），或 5 位数字 + D/F（大型车）。
     */
    private static final Pattern PLATE = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-HJ-NP-Z]"
                    + "([A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]"
                    + "|[DF][A-HJ-NP-Z0-9][0-9]{4}"
                    + "|[0-9]{5}[DF])$");

    public static boolean checkPlateNumberFormat(String plateNumber) {
        // A null plate returns false instead of throwing. matches() must fit the whole string, so
        // lower-case letters or surrounding spaces fail.
        return plateNumber != null && PLATE.matcher(plateNumber).matches();
    }
}

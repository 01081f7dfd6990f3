// Stand-in for the custom keyboard library (com.dilusense.customkeyboard), which Maven Central does not serve:
// checks a mainland China resident ID number, the 18-character form (17 digits, a real birth date, and the
// ISO 7064 MOD 11-2 check character, X for 10) and the old 15-digit form (birth date yyMMdd in the 1900s).
package com.dilusense.customkeyboard.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class IdentityUtils {
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) return false;
        if (idcard.length() == 15) {
            return idcard.matches("\\d{15}") && PROVINCES.contains(idcard.substring(0, 2))
                    && isBirthDate("19" + idcard.substring(6, 12));
        }
        if (idcard.length() != 18 || !idcard.matches("\\d{17}[\\dXx]")) return false;
        if (!PROVINCES.contains(idcard.substring(0, 2)) || !isBirthDate(idcard.substring(6, 14))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return yyyyMMdd.compareTo("1900") >= 0 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}

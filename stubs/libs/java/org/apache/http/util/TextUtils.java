// Stand-in for Apache httpcore's (org.apache.http.util) TextUtils: the one check the app calls.
package org.apache.http.util;

public final class TextUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

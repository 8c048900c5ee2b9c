// Stand-in for the maker's library com.brivitra.dream.common: text format checks.
package com.brivitra.dream.common.validation;

import java.util.regex.Pattern;

public class TextValidation {

    /** Mainland China mobile numbers. */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    public boolean isPhone(String text) {
        return text != null && PHONE.matcher(text).matches();
    }
}

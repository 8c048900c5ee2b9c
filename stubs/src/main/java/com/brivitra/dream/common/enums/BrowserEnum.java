// Stand-in for the maker's library com.brivitra.dream.common: the browser a QR code is scanned in (bound by constant name).
package com.brivitra.dream.common.enums;

public enum BrowserEnum {
}

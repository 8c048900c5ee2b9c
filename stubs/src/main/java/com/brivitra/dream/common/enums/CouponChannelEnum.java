// Stand-in for the maker's library com.brivitra.dream.common: the channel a coupon is promoted through (bound by constant name).
package com.brivitra.dream.common.enums;

public enum CouponChannelEnum {
}

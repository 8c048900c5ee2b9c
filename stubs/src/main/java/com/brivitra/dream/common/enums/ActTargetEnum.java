// Stand-in for the maker's library com.brivitra.dream.common: the target group of an activity.
package com.brivitra.dream.common.enums;

public enum ActTargetEnum {
    /** 指定会员等级 */
    SPECIFIED_MBR_LEVEL
}

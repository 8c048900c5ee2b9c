/*
 * Two purchase modes, NORMAL and GAS, with no extra data attached.
 */
package com.brivitra.complexserver.common;

public enum  BuyModeEnum {
    NORMAL,GAS;
}

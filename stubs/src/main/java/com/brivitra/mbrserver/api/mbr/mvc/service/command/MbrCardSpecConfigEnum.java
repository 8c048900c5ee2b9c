// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service.command;

/**
 * 会员卡规格配置项, key 为 ModifyMbrCardSpecConfigCommand.configMap 的键
 */
public enum MbrCardSpecConfigEnum {
    /** 储值客户开关 */
    STORED_CUSTOMER_SWITCH("stored_customer_switch"),
    /** 储值支付积分开关 */
    STORED_PAY_SCORE_SWITCH("stored_pay_score_switch");

    public final String key;

    MbrCardSpecConfigEnum(String key) {
        this.key = key;
    }
}

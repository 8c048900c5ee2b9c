/*
 * Holds a new merchant's number, name, industry, contact, agent name and gateway app credentials;
 * Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package com.brivitra.complexserver.bcrm.mvc.service.command;

import lombok.Data;

/**
 * BCRM新增商户同步
 */
@Data
public class BCRMSaveCommand {

    /**
     * saveTmp使用的商户id
     */
    private Long merchantId;

    /**
     * 商户编号
     */
    private String merNum;

    private String name;

    private Long industryId;

    private String contactName;

    private String contactMobile;

    /**
     * 代理商名称
     */
    private String agentName;

    /**
     * 商户在支付网关的应用
     */
    private String appId;

    private String appSecret;
}

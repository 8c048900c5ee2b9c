/*
 * Binds properties under payment.unipay.tmp-appid-replace into a Lombok data bean: an enable flag,
 * appid credentials with a member number, and a target appid list.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

import lombok.Data;

@ConfigurationProperties(prefix="payment.unipay.tmp-appid-replace")
@Data
public class TmpAppidReplaceProperties {
    /**
     * Boxed, so it stays null when the property is absent.
     */
    private Boolean enable;
    private String appid;
    private String appsecret;
    private String memberNum;

    private List<String> targetAppidList;
}

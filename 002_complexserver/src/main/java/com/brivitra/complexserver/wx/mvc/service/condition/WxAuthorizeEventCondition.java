/*
 * Request body for authorization events: signature, timestamp, nonce and request content, with
 * Lombok builder and both constructors.
 */
package com.brivitra.complexserver.wx.mvc.service.condition;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 微信授权事件查询条件
 *
 */
@AllArgsConstructor
@Builder
@Data
@NoArgsConstructor
public class WxAuthorizeEventCondition {

    private String msgSignature;

    private String timestamp;

    private String nonce;

    /**
     * Despite the name, holds the request content as text.
     */
    private String bufferedReader;
}

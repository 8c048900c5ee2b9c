// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 商户应用
 */
@Data
public class MerApplicationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String merNum;
    private String appid;
    private String appsecret;
}

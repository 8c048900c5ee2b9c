// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service.condition;

import lombok.Data;

import java.io.Serializable;

/**
 * 按应用编号与商户id或商户号查询商户应用
 */
@Data
public class GetMerApplicationCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String applicationNum;
    private Long merchantId;
    private String merchantNum;
}

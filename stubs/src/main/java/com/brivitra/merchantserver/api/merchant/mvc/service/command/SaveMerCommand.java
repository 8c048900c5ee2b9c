// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service.command;

import lombok.Data;

import java.io.Serializable;

/**
 * 新增商户
 */
@Data
public class SaveMerCommand implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String merNum;
    private String contactName;
    private String contactMobile;
    private Long industryId;
}

// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.stored.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 储值充值规则
 */
@Data
public class MbrStoredRechargeRuleDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private BigDecimal amount;
    private Integer enable;
    private Byte giftType;
    private String giftContent;
    private String giftContentName;
}

// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 会员卡
 */
@Data
public class MbrCardDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long cardId;
    private Long specId;
    private String specName;
    private BigDecimal availableAmount;
}

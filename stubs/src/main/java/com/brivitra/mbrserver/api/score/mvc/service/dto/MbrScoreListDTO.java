// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.score.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 按积分流水类型(ScoreFlowEnum.type)分组的积分合计
 */
@Data
public class MbrScoreListDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer type;
    private Integer score;
}

// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.score.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 积分流水
 */
@Data
public class MbrScoreFlowDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer score;
}

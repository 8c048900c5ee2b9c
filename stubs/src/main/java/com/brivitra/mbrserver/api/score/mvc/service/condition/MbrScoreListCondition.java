// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.score.mvc.service.condition;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class MbrScoreListCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private Date startTime;
    private Date endTime;
}

// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 当班记录信息
 */
@Data
public class WorkRecordDetailDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long workRecordId;
    private Long staffId;
    private String realname;
    private Date startDate;
    private Date endDate;
}

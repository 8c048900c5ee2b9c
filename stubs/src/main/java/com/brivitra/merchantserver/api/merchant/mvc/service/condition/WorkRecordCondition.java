// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service.condition;

import com.brivitra.microservice.common.Page;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 当班记录查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkRecordCondition extends Page implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private Long staffId;
    private Date startDate;
    private Date endDate;
}

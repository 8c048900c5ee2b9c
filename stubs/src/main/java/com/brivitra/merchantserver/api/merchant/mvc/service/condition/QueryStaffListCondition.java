// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service.condition;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QueryStaffListCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> ids;
    private Long merchantId;
    private Integer enable;
    private String mobile;
    private String realname;
}

// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service.command;

import lombok.Data;

import java.io.Serializable;

/**
 * 修改员工
 */
@Data
public class ModifyStaffCommand implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String realname;
    private String mobilePhone;
}

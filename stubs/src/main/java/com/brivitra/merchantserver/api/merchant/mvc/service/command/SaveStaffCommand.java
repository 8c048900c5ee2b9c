// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service.command;

import lombok.Data;

import java.io.Serializable;

/**
 * 新增员工
 */
@Data
public class SaveStaffCommand implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private String realname;
    private String mobilePhone;
    private String password;
    private Long roleId;
    private Integer sex;
}

/*
 * Carries a merchant number with its new contact name and mobile; Lombok @Data generates the
 * accessors.
 */
package com.brivitra.complexserver.bcrm.mvc.service.command;

import lombok.Data;

/**
 * BCRM修改商户同步
 */
@Data
public class BCRMModifyCommand {

    private String merNum;

    private String contactName;

    private String contactMobile;
}

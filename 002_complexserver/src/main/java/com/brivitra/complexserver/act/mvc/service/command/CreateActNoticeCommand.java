/*
 * Carries the merchant, activity and SMS template ids for an activity notice, with a timing flag
 * and a send time.
 */
package com.brivitra.complexserver.act.mvc.service.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class CreateActNoticeCommand {
    private Long merchantId;

    private Long actId;

    private Long smsTemplateId;

    private Boolean timing;

    private Date sendTime;
}

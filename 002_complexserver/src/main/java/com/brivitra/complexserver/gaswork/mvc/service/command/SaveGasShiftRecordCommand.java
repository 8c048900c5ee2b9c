package com.brivitra.complexserver.gaswork.mvc.service.command;

import lombok.Data;

import java.util.Date;

/**
 * 班结保存命令
 */
@Data
public class SaveGasShiftRecordCommand {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 班次开始时间(结束时间为班结时刻)
     */
    private Date startDate;
}

package com.brivitra.complexserver.act.mvc.service.command;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 修改满赠活动项目command
 */
@Data
public class ModifyActOverItemCommand {

    /*活动skuId*/
    private Long id;
    /*消费金额条件*/
    private BigDecimal amountLimit;
    /*赠送金额*/
    private BigDecimal discountAmount;
    /*等级*/
    private Long mbrLevelId;
    /*定比方式,quota发放的定比比例*/
    private Integer cashProportion;


}

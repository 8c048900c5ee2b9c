package com.brivitra.complexserver.act.mvc.service.command;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 修改升级降价活动项目command
 */
@Data
public class ModifyActLitreItemCommand {

    /*商品id*/
    private Long skuId;

    /*单位营销折扣金额（元）*/
    private BigDecimal unitDiscountAmount;

}

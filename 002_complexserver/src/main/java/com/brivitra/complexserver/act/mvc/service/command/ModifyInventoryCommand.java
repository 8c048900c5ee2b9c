/*
 * Carries an inventory id with its received quantity and lock version, as a Lombok @Data bean with
 * generated accessors.
 */
package com.brivitra.complexserver.act.mvc.service.command;

import lombok.Data;

@Data
public class ModifyInventoryCommand {

    /**
     * 库存id
     */
    private Long id;

    /**
     * 领取数量
     */
    private Integer receivedQuantity;

    /**
     * 锁版本
     */
    private Integer lockVersion;
}

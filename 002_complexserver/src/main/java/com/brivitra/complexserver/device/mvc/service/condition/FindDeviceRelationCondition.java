package com.brivitra.complexserver.device.mvc.service.condition;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 查询设备条件
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class FindDeviceRelationCondition {

    /**
     * 设备信息id
     */
    private Long id;

    /**
     * 类型(1：门店,2：员工)
     */
    private Short type;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 是否有绑定关系 1:绑定  2:未绑定
     */
    private Integer isBand;
}

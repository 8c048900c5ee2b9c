package com.brivitra.complexserver.device.mvc.service.condition;

import lombok.Data;
import lombok.ToString;

/**
 * 查询设备条件
 */
@Data
@ToString
public class FindDeviceCondition {

    /**
     * 商家ID
     */
    private Long merchantId;

    /**
     * 员工id或者门店id
     */
    private Long targetId;

    /**
     * 绑定类型(1：门店绑定门店设备,2：门店绑定员工,3：员工绑定员工设备)
     */
    private Short bandingType;

    /**
     * 设备类型 1:POS机,2:HUB,3:电子秤,4:扫描枪,5:雷达,6:摄像头,7:云喇叭...
     */
    private Short deviceType;
}

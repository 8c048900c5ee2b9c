package com.brivitra.complexserver.device.mvc.service.command;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 设备绑定对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class BandDeviceCommand {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 绑定对象所在的id
     */
    private List<Long> targetIds;

    /**
     * 绑定类型 1:门店绑定门店设备,2:门店绑定员工,3:员工绑定员工设备
     */
    private Short type;

    /**
     * 绑定设备信息id
     */
    private Long deviceId;
}

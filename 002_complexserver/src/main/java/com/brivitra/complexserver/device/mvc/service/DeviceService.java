package com.brivitra.complexserver.device.mvc.service;

import com.brivitra.complexserver.device.mvc.service.command.BandDeviceCommand;
import com.brivitra.complexserver.device.mvc.service.command.SaveDeviceCommand;
import com.brivitra.complexserver.device.mvc.service.condition.FindDeviceCondition;
import com.brivitra.complexserver.device.mvc.service.condition.FindDeviceRelationCondition;
import com.brivitra.complexserver.device.mvc.service.dto.DeviceDTO;
import com.brivitra.complexserver.device.mvc.service.dto.DeviceRelationDTO;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 设备服务
 */
@RequestMapping("/device-service")
public interface DeviceService {

    /**
     * 设备新增修改
     * @param command
     */
    @PostMapping("/add-edit-device")
    void saveOrModify(@RequestBody SaveDeviceCommand command);

    /**
     * 设备删除
     * @param condition
     */
    @PostMapping("/del-device")
    void del(@RequestBody FindDeviceRelationCondition condition);

    /**
     * 设备绑定
     * @param command
     */
    @PostMapping("/band-device")
    void bandDevice(@RequestBody BandDeviceCommand command);

    /**
     * 设备将解绑
     * @param id
     */
    @GetMapping("/unband-device/{id}")
    void unbindDevice(@PathVariable("id") Long id);

    /**
     * 设备批量解绑员工
     * @param staffId
     */
    @GetMapping("/unband-staff-device/{staffId}")
    void unbandStaffDevice(@PathVariable("staffId") Long staffId);

    /**
     * 查询商家设备，不需要分页
     * @param condition
     * @return
     */
    @GetMapping("/find-device")
    List<DeviceDTO> findDevice(@RequestBody FindDeviceRelationCondition condition);

    /**
     * 查询员工已经绑定的设备信息
     * @param condition
     * @return
     */
    @GetMapping("/find-device-relation")
    List<DeviceRelationDTO> findDeviceRelation(@RequestBody FindDeviceRelationCondition condition);

    /**
     * 根据设备编码查询设备在线状态
     * @param sn
     * @return
     */
    @GetMapping("/find-device-status/{sn}")
    String findDeviceStatus(@PathVariable("sn") String sn);

    /**
     * 根据条件查询设备
     * @param condition
     * @return
     */
    @GetMapping("/find-device-by-condition")
    List<DeviceDTO> findDeviceByCondition(@RequestBody FindDeviceCondition condition);

}

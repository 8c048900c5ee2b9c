/*
 * Extends the shared activity-change command with discount, cash-card and cash type codes and a
 * list of threshold items. The main method builds a sample command with one item and two dates and
 * prints it as pretty JSON.
 */
package com.brivitra.complexserver.act.mvc.service.command;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.brivitra.dream.common.enums.ActTargetEnum;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import lombok.Data;

/**
 * 修改满赠营销活动command
 */
@Data
public class ModifyActOverCommand extends BaseModifyActCommand {

    /*
     * 折扣形式
     */
    private Byte discountType;

    /*
     * 满赠面额类型
     */
    private Byte cashCardType;

    /*
     * 赠送quota类型
     */
    private Byte cashType;


    /**
     * Each item pairs a spending condition with a gift amount, member level and proportion.
     */
    private List<ModifyActOverItemCommand> items;


    public static void main(String[] args) {
        ModifyActOverItemCommand i = new ModifyActOverItemCommand();
        i.setMbrLevelId(6L);

        ModifyActOverCommand c = new ModifyActOverCommand();
        c.setId(1L);
        c.setMerchantId(57L);
        c.setItems(Arrays.asList(i));
        c.setActTarget(ActTargetEnum.SPECIFIED_MBR_LEVEL);
        c.setDateList(new HashSet<Integer>(Arrays.asList(6,7)));
        // WriteMapNullValue keeps unset fields in the output as null, so the printout shows the
        // full JSON shape.
        System.out.println(JSON.toJSONString(c, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
    }
}

/*
 * MyBatis mapper for auto payment-marketing rule rows, offering count, select, update and delete
 * either by primary key or by a generated Example criteria object. The selective variants write
 * only the non-null fields of the record.
 */
package com.brivitra.complexserver.paymentmarket.mvc.dao.mapper;

import com.brivitra.complexserver.paymentmarket.mvc.dao.model.AutoPaymentMarketingRule;
import com.brivitra.complexserver.paymentmarket.mvc.dao.model.AutoPaymentMarketingRuleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoPaymentMarketingRuleMapper {
    long countByExample(AutoPaymentMarketingRuleExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoPaymentMarketingRule record);

    int insertSelective(AutoPaymentMarketingRule record);

    List<AutoPaymentMarketingRule> selectByExample(AutoPaymentMarketingRuleExample example);

    AutoPaymentMarketingRule selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoPaymentMarketingRule record, @Param("example") AutoPaymentMarketingRuleExample example);

    int updateByExample(@Param("record") AutoPaymentMarketingRule record, @Param("example") AutoPaymentMarketingRuleExample example);

    /**
     * PaymentMarketingInterface.update relies on this, so the record must carry its id and null
     * fields keep their stored values.
     */
    int updateByPrimaryKeySelective(AutoPaymentMarketingRule record);

    int updateByPrimaryKey(AutoPaymentMarketingRule record);
}

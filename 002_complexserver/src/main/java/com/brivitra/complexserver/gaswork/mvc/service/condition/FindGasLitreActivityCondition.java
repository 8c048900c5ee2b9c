package com.brivitra.complexserver.gaswork.mvc.service.condition;

import lombok.Data;

/**
 * 查询加气升数活动Condition
 */
@Data
public class FindGasLitreActivityCondition {
}

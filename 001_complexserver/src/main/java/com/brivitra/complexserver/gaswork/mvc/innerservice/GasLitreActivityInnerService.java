package com.brivitra.complexserver.gaswork.mvc.innerservice;

/**
 * 每升立减内部服务接口
 */
public interface GasLitreActivityInnerService {
}

package com.brivitra.complexserver.base.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * <p>
 *  mybatis dao扫描
 */
@Configuration
@MapperScan(value = {"com.brivitra.complexserver.gaswork.mvc.dao",
        "com.brivitra.complexserver.gaswork.mvc.dal",
        "com.brivitra.complexserver.order.mvc.dao",
        "com.brivitra.complexserver.order.mvc.dal",
        "com.brivitra.complexserver.proorder.mvc.dao",
        "com.brivitra.complexserver.proorder.mvc.dal",
        "com.brivitra.complexserver.wx.mvc.dao",
        "com.brivitra.complexserver.qrcode.mvc.dao",
        "com.brivitra.complexserver.paymentmarket.mvc.dao",
        "com.brivitra.complexserver.common.mvc.dao",
        "com.brivitra.complexserver.bcrm.mvc.dao"
})
@EnableTransactionManagement
public class MybatisConfig {
}

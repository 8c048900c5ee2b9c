// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.pro.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 商品分类
 */
@Data
public class ProCategoryInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
}

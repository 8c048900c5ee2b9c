// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.pro.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品sku
 */
@Data
public class GasProSkuDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long proId;
    private String skuName;
    private BigDecimal price;
}

/*
 * Serializable row model for an industry, with Lombok generating accessors, equals, hashCode and
 * toString.
 */
package com.brivitra.complexserver.bcrm.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;

/**
 * 行业
 */
@Data
public class AutoIndustry implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String name;

    /**
     * 行业商户系统的域名
     */
    private String domainUrl;
}

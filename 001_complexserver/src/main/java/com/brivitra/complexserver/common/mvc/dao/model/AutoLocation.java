/*
 * Serializable row for one place in a location tree, linked to its parent by parentId and ranked
 * by levelType.
 */
package com.brivitra.complexserver.common.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;

/**
 * 省市区
 */
@Data
public class AutoLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long parentId;

    /**
     * 0=国家 1=省 2=市 3=区县
     */
    private Integer levelType;

    private String name;
}

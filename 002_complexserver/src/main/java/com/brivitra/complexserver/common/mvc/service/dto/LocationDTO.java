/*
 * One place in a tree linked by parentId, at a levelType; Lombok generates the accessors.
 */
package com.brivitra.complexserver.common.mvc.service.dto;

import lombok.Data;

/**
 * 省市区
 */
@Data
public class LocationDTO {

    private Long id;

    private Long parentId;

    private Integer levelType;

    private String name;
}

// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 会员
 */
@Data
public class Mbr implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String mobile;
    private String name;
    private Long availableScore;
}

// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service.command;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CheckCardCanBuySkusCommand implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long mbrCardId;
    private List<Long> skuIds;
}

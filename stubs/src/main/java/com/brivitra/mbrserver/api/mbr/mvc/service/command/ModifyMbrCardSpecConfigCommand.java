// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service.command;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class ModifyMbrCardSpecConfigCommand implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long cardSpecId;
    private Long merchantId;
    private Map<String, String> configMap;
}

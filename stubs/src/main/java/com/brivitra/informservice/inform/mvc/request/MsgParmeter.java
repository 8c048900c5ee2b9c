// Stand-in for the API of inform-service (SMS peer service), written from complex-server's calls.
package com.brivitra.informservice.inform.mvc.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 短信模板参数
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MsgParmeter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String rank;
    private String name;
    private String value;
}

// Stand-in for the API of inform-service (SMS peer service), written from complex-server's calls.
package com.brivitra.informservice.inform.mvc.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 短信: type 模板类型, rec_num 接收手机号, msgs 模板参数(MsgParmeter 列表的JSON)
 */
@Data
public class SendMessageRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer type;
    private String rec_num;
    private String msgs;
}

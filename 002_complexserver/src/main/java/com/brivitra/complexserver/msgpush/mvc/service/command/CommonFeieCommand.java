/*
 * Holds the shared request parameters: user, a time string, a signature, an API name and a debug
 * value.
 */
package com.brivitra.complexserver.msgpush.mvc.service.command;

import lombok.Data;

@Data
public class CommonFeieCommand {

    private String user;
    private String stime;
    private String sig;
    private String apiname;
    private String debug;

}

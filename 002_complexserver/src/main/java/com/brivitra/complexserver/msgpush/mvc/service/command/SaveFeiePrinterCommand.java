/*
 * Adds one printer content string to the shared request parameters.
 */
package com.brivitra.complexserver.msgpush.mvc.service.command;

import lombok.Data;

@Data
public class SaveFeiePrinterCommand extends CommonFeieCommand {

    private String printerContent;

}

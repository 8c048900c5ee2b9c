/*
 * Bundles an awake-activity create command with an actBackId and a list of member mobile numbers.
 */
package com.brivitra.complexserver.act.mvc.service.command;

import lombok.Data;

import java.util.List;

@Data
public class SendAwakeActivityCommand {

    private CreateAwakeActivityCommand command;

    private Long actBackId;

    private List<String> mbrMobiles;
}

/*
 * Adds a list of per-SKU unit discount items to the inherited activity-change fields.
 */
package com.brivitra.complexserver.act.mvc.service.command;

import java.util.List;

import lombok.Data;

/**
 * 修改升级降价活动command
 */
@Data
public class ModifyActLitreCommand extends BaseModifyActCommand {

    private List<ModifyActLitreItemCommand> modifyActLitreItemCommands;

}

/*
 * Declares three POST endpoints under /bcrm/sync that read a BCRM command as a JSON request body
 * and return nothing. save and saveTmp take the same save command, while update takes a modify
 * command.
 */
package com.brivitra.complexserver.bcrm.mvc.service;

import com.brivitra.complexserver.bcrm.mvc.service.command.BCRMModifyCommand;
import com.brivitra.complexserver.bcrm.mvc.service.command.BCRMSaveCommand;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/bcrm/sync")
public interface BCRMSyncService {

    /**
     * Both save and saveTmp declare throws Exception, but update declares none.
     */
    @PostMapping("/save")
    void save(@RequestBody BCRMSaveCommand bCRMSaveCommand) throws Exception;

    @PostMapping("/update")
    void update(@RequestBody BCRMModifyCommand bcrmModifyCommand);

    @PostMapping("/saveTmp")
    void saveTmp(@RequestBody BCRMSaveCommand bCRMSaveCommand) throws Exception;
}

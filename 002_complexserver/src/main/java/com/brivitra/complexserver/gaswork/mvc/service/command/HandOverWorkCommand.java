/*
 * Lombok data object holding merchant id, staff id and forceAutoWork, the last typed as a String
 * rather than a boolean.
 */
package com.brivitra.complexserver.gaswork.mvc.service.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class HandOverWorkCommand {

    private Long merchantId;

    private Long staffId;

    private String forceAutoWork;

}

/*
 * Lombok data object holding merchant and staff ids, built empty or with both values in order.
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
public class GoToWorkCommand {

    private Long merchantId;

    private Long staffId;

}

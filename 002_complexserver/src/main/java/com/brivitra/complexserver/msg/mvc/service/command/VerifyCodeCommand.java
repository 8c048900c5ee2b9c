/*
 * Request body for code validation that pairs the cache key naming a stored code with the
 * submitted code.
 */
package com.brivitra.complexserver.msg.mvc.service.command;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.hibernate.validator.constraints.NotBlank;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class VerifyCodeCommand {

    /**
     * A null key trips both constraints; an empty key only NotBlank.
     */
    @NotNull
    @NotBlank(message = "缓存Key（cacheKey）必须传入)")
    private String cacheKey;

    @NotNull
    @NotBlank(message = "验证码（code）必须传入)")
    private String code;

}

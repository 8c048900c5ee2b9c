/*
 * Carries a request to send a verification code: a cache key, a target mobile number, the code
 * itself, and optional interval and expire values, each checked by Bean Validation annotations.
 * Lombok generates the accessors, constructors and builder. The hand-written getters for interval
 * and expire replace the generated ones, so unset values read back as defaults while the fields
 * stay null.
 */
package com.brivitra.complexserver.msg.mvc.service.command;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.hibernate.validator.constraints.NotBlank;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class SendCodeCommand {
    /**
     * 默认间隔
     */
    private static final long DEFAULT_GENERATE_AGAIN_INTERVAL = 60L;

    private static final long DEFAULT_EXPIRE = 300L;

    /**
     * 缓存key
     */
    @NotNull
    @NotBlank(message = "缓存Key不能为空")
    private String cacheKey;
    /**
     * 接收验证码的手机号（mobile）必须传入
     */
    @NotBlank(message = "接收验证码的手机号（mobile）必须传入")
    @Pattern(regexp = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[0-9]))\\d{8}$", message = "请输入正确的接收验证码手机号")
    private String mobile;
    /**
     * 验证码
     */
    @NotNull
    @Size(min = 4, max = 12)
    private String code;
    /**
     * 再次生成验证码的时间间隔（interval）不能为负数
     */
    @Min(value = 0, message = "再次生成验证码的时间间隔（interval）不能为负数")
    private Long interval;
    /**
     * 验证码过期时间（expire）不能为负数
     */
    @Min(value = 0, message = "验证码过期时间（expire）不能为负数")
    private Long expire;

    public Long getInterval() {
        return interval == null ? DEFAULT_GENERATE_AGAIN_INTERVAL : interval;
    }

    /**
     * This returns 300 when expire is null, and any value that was set otherwise.
     */
    public Long getExpire() {
        return expire ==  null ? DEFAULT_EXPIRE : expire;
    }

}

// Stand-in for the maker's library com.brivitra.dream.common: an SMS verification code kept in Redis.
package com.brivitra.dream.common.enums;

import java.io.Serializable;
import java.time.Instant;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class SmsCode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private Instant sendTime;

    private Instant expireTime;
}

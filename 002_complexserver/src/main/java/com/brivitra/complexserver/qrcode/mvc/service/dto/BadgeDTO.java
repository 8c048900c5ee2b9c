/*
 * Holds badge display fields, all strings, with Lombok-generated accessors, both constructors and
 * a builder.
 */
package com.brivitra.complexserver.qrcode.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BadgeDTO {
    private String stationName;
    private String giftName;
    private String score;
    private String qrCodeUrl;

}

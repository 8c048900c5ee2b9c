/*
 * Holds one row of gas work record totals, keyed by a pay entry, a member card spec or a product
 * SKU. Counts and amounts start at zero rather than null, while each of the three factories sets
 * only the key fields and display name.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import com.brivitra.dream.common.enums.MbrCardSpecEnum;
import com.brivitra.dream.common.enums.PayEntryEnum;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

@Getter
@Setter
@ToString
public class GasWorkRecordCountDTO {

    private Integer payEntry;
    private Integer totalCount = 0;
    private BigDecimal totalAmount = BigDecimal.ZERO;
    private BigDecimal discountAmount = BigDecimal.ZERO;
    private BigDecimal realPayAmount = BigDecimal.ZERO;
    private BigDecimal refundAmount = BigDecimal.ZERO;
    private BigDecimal storeAmount = BigDecimal.ZERO;
    private BigDecimal giftAmount = BigDecimal.ZERO;
    private Long proSkuId;
    private Long cardSpecId;
    private String name;
    private BigDecimal quantity = BigDecimal.ZERO;

    /**
     * Copies the enum's value as the pay entry code and its name as the label; a null argument
     * throws NullPointerException.
     */
    public static GasWorkRecordCountDTO createWithPayEntry(PayEntryEnum payEntry) {
        GasWorkRecordCountDTO gasWorkRecordCountDTO = new GasWorkRecordCountDTO();
        gasWorkRecordCountDTO.setPayEntry(payEntry.value);
        gasWorkRecordCountDTO.setName(payEntry.name);
        return gasWorkRecordCountDTO;
    }

    /**
     * Always files the row under the member card pay entry, so several specs share one payEntry
     * and differ by cardSpecId.
     */
    public static GasWorkRecordCountDTO createWithMbrCardSpec(MbrCardSpecEnum mbrCardSpec) {
        GasWorkRecordCountDTO gasWorkRecordCountDTO = new GasWorkRecordCountDTO();
        gasWorkRecordCountDTO.setPayEntry(PayEntryEnum.MBR_CARD.value);
        gasWorkRecordCountDTO.setName(mbrCardSpec.name);
        gasWorkRecordCountDTO.setCardSpecId(Long.valueOf(mbrCardSpec.value));
        return gasWorkRecordCountDTO;
    }

    /**
     * Leaves payEntry and cardSpecId null.
     */
    public static GasWorkRecordCountDTO createWithSku(Long proSkuId, String proSkuName) {
        GasWorkRecordCountDTO gasWorkRecordCountDTO = new GasWorkRecordCountDTO();
        gasWorkRecordCountDTO.setName(proSkuName);
        gasWorkRecordCountDTO.setProSkuId(proSkuId);
        return gasWorkRecordCountDTO;
    }
}

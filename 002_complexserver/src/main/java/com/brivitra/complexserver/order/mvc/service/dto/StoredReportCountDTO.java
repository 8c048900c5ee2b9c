/*
 * Holds stored-value report totals as eight lists of per-card-spec amounts, one list per kind of
 * movement. createEmpty seeds every list with a zero entry for each of the two card specs. Because
 * of that seeding, cumulative can add into existing entries, and sum or sumAll can total across
 * any of the lists. Entries are matched by card spec id and never created on the fly.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import com.brivitra.dream.common.enums.MbrCardSpecEnum;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * 储值报表 数据汇总
 */
@Data
public class StoredReportCountDTO {

    private List<StoredCardItemDTO> balanceTotalAmountItems; //现存
    private List<StoredCardItemDTO> storedGiftAmountItems; //储值活动赠送
    private List<StoredCardItemDTO> realStoredAmountItems; //实际储值
    private List<StoredCardItemDTO> importAmountItems; //导入
    private List<StoredCardItemDTO> activityGiftAmountItems; //活动赠送
    private List<StoredCardItemDTO> manualIncreaseAmountItems; //后台手动增加
    private List<StoredCardItemDTO> manualDecreaseAmountItems; //后台手动减少
    private List<StoredCardItemDTO> consumeAmountItems; //消费

    /**
     * Each call builds new lists and items, so reports from separate calls never share mutable
     * entries.
     */
    public static final StoredReportCountDTO createEmpty() {
        StoredReportCountDTO dto = new StoredReportCountDTO();
        dto.setBalanceTotalAmountItems(StoredCardItemDTO.createEmptyList());
        dto.setStoredGiftAmountItems(StoredCardItemDTO.createEmptyList());
        dto.setRealStoredAmountItems(StoredCardItemDTO.createEmptyList());
        dto.setImportAmountItems(StoredCardItemDTO.createEmptyList());
        dto.setActivityGiftAmountItems(StoredCardItemDTO.createEmptyList());
        dto.setManualIncreaseAmountItems(StoredCardItemDTO.createEmptyList());
        dto.setManualDecreaseAmountItems(StoredCardItemDTO.createEmptyList());
        dto.setConsumeAmountItems(StoredCardItemDTO.createEmptyList());
        return dto;
    }

    /**
     * Only entries whose card spec id equals cardSpecId are added, across every given list. For
     * example, petrol 100 in one list and petrol 30 in another give 130 for the petrol id, and
     * diesel entries are ignored. A null cardSpecId matches nothing and yields zero.
     */
    public static final BigDecimal sum(Long cardSpecId, List<StoredCardItemDTO> ... itemsArray) {
        BigDecimal total = BigDecimal.ZERO;
        for (List<StoredCardItemDTO> items: itemsArray) {
            for (StoredCardItemDTO item : items) {
                if(item.getCardSpecId().equals(cardSpecId)){
                    total = total.add(item.getAmount());
                }
            }
        }
        return total;
    }

    /**
     * Works like sum but ignores card spec, so petrol 100 plus diesel 50 gives 150.
     */
    public static final BigDecimal sumAll(List<StoredCardItemDTO> ... itemsArray) {
        BigDecimal total = BigDecimal.ZERO;
        for (List<StoredCardItemDTO> items: itemsArray) {
            for (StoredCardItemDTO item : items) {
                total = total.add(item.getAmount());
            }
        }
        return total;
    }

    /**
     * Updates matching entries in place. If no entry has that card spec id, nothing changes, since
     * no entry is added.
     */
    public static final void cumulative(List<StoredCardItemDTO> list, Long cardSpecId, BigDecimal amount){
        for (StoredCardItemDTO countItem : list) {
            if(countItem.getCardSpecId().equals(cardSpecId)) {
                countItem.cumulativeAmount(amount);
            }
        }
    }

    @Data
    @NoArgsConstructor
    public static class StoredCardItemDTO{
        private Long cardSpecId;
        private BigDecimal amount;
        public StoredCardItemDTO(Long cardSpecId) {
            this.cardSpecId = cardSpecId;
            this.amount = BigDecimal.ZERO;
        }

        public StoredCardItemDTO(Long cardSpecId, BigDecimal amount) {
            this.cardSpecId = cardSpecId;
            this.amount = amount;
        }

        /**
         * BigDecimal is immutable, so the field is replaced with the new total.
         */
        public void cumulativeAmount(BigDecimal amount) {
            this.amount = this.amount.add(amount);
        }

        /**
         * Arrays.asList gives a fixed-size list, so entries can be mutated but not added or
         * removed.
         */
        public static final List<StoredCardItemDTO> createEmptyList() {
            return Arrays.asList(new StoredCardItemDTO(MbrCardSpecEnum.PETROLCARD.value.longValue()),
                    new StoredCardItemDTO(MbrCardSpecEnum.DIESELSCARD.value.longValue()));
        }
    }
}

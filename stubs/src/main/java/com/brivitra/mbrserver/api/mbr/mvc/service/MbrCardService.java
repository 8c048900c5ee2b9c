// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service;

import com.brivitra.mbrserver.api.mbr.mvc.service.command.CheckCardCanBuySkusCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.MbrCardDTO;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import java.math.BigDecimal;
import java.util.List;

/**
 * 会员卡
 */
public interface MbrCardService {

    @GetMapping("/mbr-card/find-card-by-card-id")
    Result<MbrCardDTO> findCardByCardId(@RequestParam("mbrCardId") Long mbrCardId);

    /**
     * 会员卡能否购买这些sku
     */
    @PostMapping("/mbr-card/check-card-can-buy-skus")
    Result<Boolean> checkCardCanBuySkus(@RequestBody CheckCardCanBuySkusCommand command);

    /**
     * 会员卡支付: 扣减余额
     */
    @PostMapping("/mbr-card/pay-success")
    Result<Boolean> paySuccess(@RequestParam("mbrCardId") Long mbrCardId, @RequestParam("amount") BigDecimal amount);

    /**
     * 会员卡退款: 退回余额
     */
    @PostMapping("/mbr-card/refund-success")
    Result<Boolean> refundSuccess(@RequestParam("mbrCardId") Long mbrCardId, @RequestParam("amount") BigDecimal amount);

    @GetMapping("/mbr-card/find-mbr-cards-by-spec")
    Result<List<MbrCardDTO>> findMbrCardsBySpec(@RequestParam("merchantId") Long merchantId, @RequestParam("cardSpecId") Long cardSpecId);

    @PostMapping("/mbr-card/find-by-ids")
    Result<List<MbrCardDTO>> findByIds(@RequestBody List<Long> mbrCardIds);
}

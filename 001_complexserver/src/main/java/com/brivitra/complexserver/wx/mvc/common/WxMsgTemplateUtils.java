/*
 * Turns a member-notification event taken from the message queue into a WeChat official-account
 * template message. toWxMpTemplateMessage reads the event's type, recipient openid, link url and
 * body, then hands them to the one builder paired with that type. Each builder starts from
 * buildMessage, which sets only the recipient and link, and then fills the template's first,
 * keyword and remark slots from the body in a fixed order. The class holds no mutable state: the
 * formatter, color and slot names are static constants shared by every call.
 */
package com.brivitra.complexserver.wx.mvc.common;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.dream.common.enums.MbrMsgEnum;
import com.brivitra.dream.common.mqevent.MqMbrMsgEvent;
import com.brivitra.dream.common.mqevent.mbrmsg.ConsumerMbrcard;
import com.brivitra.dream.common.mqevent.mbrmsg.ConsumerOther;
import com.brivitra.dream.common.mqevent.mbrmsg.MbrMsgBody;
import com.brivitra.dream.common.mqevent.mbrmsg.MbrRegistory;
import com.brivitra.dream.common.mqevent.mbrmsg.RechargeCustom;
import com.brivitra.dream.common.mqevent.mbrmsg.RechargeGiftMoney;
import com.brivitra.dream.common.mqevent.mbrmsg.RechargeGiftScore;
import com.brivitra.dream.common.mqevent.mbrmsg.RefundMbrcard;
import com.brivitra.dream.common.mqevent.mbrmsg.RefundOther;
import com.brivitra.dream.common.mqevent.mbrmsg.ScoreExchange;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateMessage;

public class WxMsgTemplateUtils {
    /**
     * Renders times as year, month and day with Chinese markers, followed by 24-hour hour and
     * minute; DateTimeFormatter is immutable, so this single instance serves all calls.
     */
    private static final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm");
    /**
     * Every data entry in every message is given this same color string, so changing it recolors
     * all fields of all message types at once.
     */
    private static final String color = "#383D84";
    /**
     * These keys are the placeholder names the template data is filled under; the builders below
     * decide which body value lands in which slot, so the keyword1 to keyword5 order is what each
     * message type displays.
     */
    private static final String first = "first";
    private static final String keyword1 = "keyword1";
    private static final String keyword2 = "keyword2";
    private static final String keyword3 = "keyword3";
    private static final String keyword4 = "keyword4";
    private static final String keyword5 = "keyword5";
    private static final String remark = "remark";

    /**
     * Dispatches on the event's type and casts the body to the paired class, so the body must be
     * of the class matching its type; a mismatch fails with ClassCastException, and a null type
     * fails with NullPointerException at the switch before any builder runs.
     */
    public final static WxMpTemplateMessage toWxMpTemplateMessage(MqMbrMsgEvent event) {
        MbrMsgEnum msgType = event.getMsgType();
        String openid = event.getOpenid();
        String url = event.getUrl();
        MbrMsgBody mbrMsgBody = event.getMbrMsgBody();

        switch (msgType) {
            case RECHARGE_GIFT_MONEY:
                return rechargeGiftMoney(openid, url, (RechargeGiftMoney)mbrMsgBody);
            case RECHARGE_GIFT_SCORE:
                return rechargeGiftScore(openid, url, (RechargeGiftScore)mbrMsgBody);
            case RECHARGE_CUSTOM:
                return rechargeCustom(openid, url, (RechargeCustom)mbrMsgBody);
            case CONSUMER_MBRCARD:
                return consumerMbrcard(openid, url, (ConsumerMbrcard)mbrMsgBody);
            case CONSUMER_OTHER:
                return consumerOther(openid, url, (ConsumerOther)mbrMsgBody);
            case SCORE_EXCHANGE:
                return scoreExchange(openid, url, (ScoreExchange)mbrMsgBody);
            case REGISTORY:
                return mbrRegistory(openid, url, (MbrRegistory)mbrMsgBody);
            case REFUND_MBRCARD:
                return refundMbrcard(openid, url, (RefundMbrcard)mbrMsgBody);
            case REFUND_OTHER:
                return refundOther(openid, url, (RefundOther)mbrMsgBody);
            // Reached by any type that has no builder here; the exception carries an empty code
            // and a message naming the rejected type.
            default:
                throw new BaseException("", "不支持的消息类型:" + msgType);
        }
    }

    /**
     * Gift-money recharge: card number, recharge amount, gift amount, balance and recharge time go
     * into keyword1 to keyword5. The amounts are rendered with toString, so a null amount throws
     * NullPointerException. The time is converted through ZoneId.systemDefault(), so the shown
     * hour follows the server's zone rather than the member's.
     */
    private final static WxMpTemplateMessage rechargeGiftMoney(String openid, String url, RechargeGiftMoney body) {
        WxMpTemplateMessage message = buildMessage(openid, url);
        message.addData(new WxMpTemplateData(first, body.getFirst(), color))
                .addData(new WxMpTemplateData(keyword1, body.getMbrCardNO(), color))
                .addData(new WxMpTemplateData(keyword2, body.getRechargeAmount().toString(), color))
                .addData(new WxMpTemplateData(keyword3, body.getGiftAmount().toString(), color))
                .addData(new WxMpTemplateData(keyword4, body.getBalance().toString(), color))
                .addData(new WxMpTemplateData(keyword5, dateTimeFormatter.format(LocalDateTime.ofInstant(body.getRechargeTime().toInstant(), ZoneId.systemDefault())), color))
                .addData(new WxMpTemplateData(remark, body.getRemark(), color));
        return message;
    }

    /**
     * Unlike the gift-money layout, the time goes into keyword3 here. The gift score is prefixed
     * with a literal plus sign, so a gift of 50 becomes "+50", while the score balance goes
     * through String.valueOf unchanged.
     */
    private final static WxMpTemplateMessage rechargeGiftScore(String openid, String url, RechargeGiftScore body) {
        WxMpTemplateMessage message = buildMessage(openid, url);
        message.addData(new WxMpTemplateData(first, body.getFirst(), color))
                .addData(new WxMpTemplateData(keyword1, body.getMbrCardNO(), color))
                .addData(new WxMpTemplateData(keyword2, body.getRechargeAmount().toString(), color))
                .addData(new WxMpTemplateData(keyword3, dateTimeFormatter.format(LocalDateTime.ofInstant(body.getRechargeTime().toInstant(), ZoneId.systemDefault())), color))
                .addData(new WxMpTemplateData(keyword4, "+" + body.getGiftScore(), color))
                .addData(new WxMpTemplateData(keyword5, String.valueOf(body.getScoreBalance()), color))
                .addData(new WxMpTemplateData(remark, body.getRemark(), color));
        return message;
    }

    /**
     * Custom recharge: the slots hold card number, recharge amount, balance, merchant name and
     * time, and no gift value appears.
     */
    private final static WxMpTemplateMessage rechargeCustom(String openid, String url, RechargeCustom body) {
        WxMpTemplateMessage message = buildMessage(openid, url);
        message.addData(new WxMpTemplateData(first, body.getFirst(), color))
                .addData(new WxMpTemplateData(keyword1, body.getMbrCardNO(), color))
                .addData(new WxMpTemplateData(keyword2, body.getRechargeAmount().toString(), color))
                .addData(new WxMpTemplateData(keyword3, body.getBalance().toString(), color))
                .addData(new WxMpTemplateData(keyword4, body.getMerchantName(), color))
                .addData(new WxMpTemplateData(keyword5, dateTimeFormatter.format(LocalDateTime.ofInstant(body.getRechargeTime().toInstant(), ZoneId.systemDefault())), color))
                .addData(new WxMpTemplateData(remark, body.getRemark(), color));
        return message;
    }

    /**
     * Card consumption: the spent amount goes into keyword2 and the earned score, marked with a
     * plus sign, into keyword3. The time comes from getConsumerTime and is converted in the
     * server's default zone like the others.
     */
    private final static WxMpTemplateMessage consumerMbrcard(String openid, String url, ConsumerMbrcard body) {
        WxMpTemplateMessage message = buildMessage(openid, url);
        message.addData(new WxMpTemplateData(first, body.getFirst(), color))
                .addData(new WxMpTemplateData(keyword1, body.getMbrCardNO(), color))
                .addData(new WxMpTemplateData(keyword2, body.getConsumerAmount().toString(), color))
                .addData(new WxMpTemplateData(keyword3, "+" + body.getGiftScore(), color))
                .addData(new WxMpTemplateData(keyword4, body.getMerchantName(), color))
                .addData(new WxMpTemplateData(keyword5, dateTimeFormatter.format(LocalDateTime.ofInstant(body.getConsumerTime().toInstant(), ZoneId.systemDefault())), color))
                .addData(new WxMpTemplateData(remark, body.getRemark(), color));
        return message;
    }

    /**
     * Consumption not paid by card: the member is identified by mobile number rather than card
     * number. The time moves up to keyword2, followed by earned score, change cause and score
     * balance.
     */
    private final static WxMpTemplateMessage consumerOther(String openid, String url, ConsumerOther body) {
        WxMpTemplateMessage message = buildMessage(openid, url);
        message.addData(new WxMpTemplateData(first, body.getFirst(), color))
                .addData(new WxMpTemplateData(keyword1, body.getMbrMobile(), color))
                .addData(new WxMpTemplateData(keyword2, dateTimeFormatter.format(LocalDateTime.ofInstant(body.getConsumerTime().toInstant(), ZoneId.systemDefault())), color))
                .addData(new WxMpTemplateData(keyword3, "+" + body.getGiftScore(), color))
                .addData(new WxMpTemplateData(keyword4, body.getChangeCause(), color))
                .addData(new WxMpTemplateData(keyword5, String.valueOf(body.getScoreBalance()), color))
                .addData(new WxMpTemplateData(remark, body.getRemark(), color));
        return message;
    }

    /**
     * Score exchange fills only keyword1 to keyword4: item name, merchant, spent score and
     * remaining balance. The spent score always gets a minus sign, so using 200 points shows
     * "-200".
     */
    private final static WxMpTemplateMessage scoreExchange(String openid, String url, ScoreExchange body) {
        WxMpTemplateMessage message = buildMessage(openid, url);
        message.addData(new WxMpTemplateData(first, body.getFirst(), color))
                .addData(new WxMpTemplateData(keyword1, body.getCommodityName(), color))
                .addData(new WxMpTemplateData(keyword2, body.getMerchantName(), color))
                .addData(new WxMpTemplateData(keyword3, "-" + body.getUseScore(), color))
                .addData(new WxMpTemplateData(keyword4, String.valueOf(body.getScoreBalance()), color))
                .addData(new WxMpTemplateData(remark, body.getRemark(), color));
        return message;
    }

    /**
     * Card refund: the deducted score is shown negated only when it is positive, so 30 becomes
     * "-30", while 0 or less is shown as "0". getDeductScore is read twice, once for the test and
     * once for the text.
     */
    private final static WxMpTemplateMessage refundMbrcard(String openid, String url, RefundMbrcard body) {
        WxMpTemplateMessage message = buildMessage(openid, url);
        message.addData(new WxMpTemplateData(first, body.getFirst(), color))
                .addData(new WxMpTemplateData(keyword1, body.getRefundAmount().toString(), color))
                .addData(new WxMpTemplateData(keyword2, body.getDeductScore() > 0L ? "-" + body.getDeductScore() : "0", color))
                .addData(new WxMpTemplateData(keyword3, body.getMerchantName(), color))
                .addData(new WxMpTemplateData(keyword4, body.getBalance().toString(), color))
                .addData(new WxMpTemplateData(keyword5, String.valueOf(body.getScoreBalance()), color))
                .addData(new WxMpTemplateData(remark, body.getRemark(), color));
        return message;
    }

    /**
     * Other refund: refund time comes first, then trade type, score and entry passed through as
     * they are, filling only keyword1 to keyword4.
     */
    private final static WxMpTemplateMessage refundOther(String openid, String url, RefundOther body) {
        WxMpTemplateMessage message = buildMessage(openid, url);
        message.addData(new WxMpTemplateData(first, body.getFirst(), color))
                .addData(new WxMpTemplateData(keyword1, dateTimeFormatter.format(LocalDateTime.ofInstant(body.getRefundTime().toInstant(), ZoneId.systemDefault())), color))
                .addData(new WxMpTemplateData(keyword2, body.getTradeType(), color))
                .addData(new WxMpTemplateData(keyword3, body.getTradeScore(), color))
                .addData(new WxMpTemplateData(keyword4, body.getTradeEntry(), color))
                .addData(new WxMpTemplateData(remark, body.getRemark(), color));
        return message;
    }

    /**
     * Registration: nickname, mobile, card number and registration time, with no keyword5.
     */
    private final static WxMpTemplateMessage mbrRegistory(String openid, String url, MbrRegistory body) {
        WxMpTemplateMessage message = buildMessage(openid, url);
        message.addData(new WxMpTemplateData(first, body.getFirst(), color))
                .addData(new WxMpTemplateData(keyword1, body.getNickName(), color))
                .addData(new WxMpTemplateData(keyword2, body.getMbrMobile(), color))
                .addData(new WxMpTemplateData(keyword3, body.getMbrCardNO(), color))
                .addData(new WxMpTemplateData(keyword4, dateTimeFormatter.format(LocalDateTime.ofInstant(body.getRegistoryTime().toInstant(), ZoneId.systemDefault())), color))
                .addData(new WxMpTemplateData(remark, body.getRemark(), color));
        return message;
    }

    /**
     * Creates a message carrying only the recipient openid and the link opened on tap; the caller
     * adds every data entry. No template id is set here.
     */
    private static WxMpTemplateMessage buildMessage(String openid, String url) {
        return WxMpTemplateMessage.builder()
                .toUser(openid)
                .url(url)
                .build();
    }
}

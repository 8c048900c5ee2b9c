/*
 * Consumes member-business messages from DREAM_ONE_TOPIC with tag MBR_MSG_TAG and sends each one
 * as a WeChat template message for the event's merchant. onMessage decodes the body and parses it
 * once to read msgType. It asks getType for the matching generic type and parses again, so the
 * payload lands in its concrete class. A lock keyed on the RocketMQ message id wraps the
 * conversion and the send. prepareStart runs before the consumer starts and sets where a new group
 * begins reading.
 */
package com.brivitra.complexserver.wx.mvc.mq;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.complexserver.common.ComplexRedisConst;
import com.brivitra.complexserver.wx.mvc.common.WxMsgTemplateUtils;
import com.brivitra.complexserver.wx.mvc.innerservice.WxMpMsgTemplateInnerService;
import com.brivitra.dream.common.enums.MbrMsgEnum;
import com.brivitra.dream.common.mqevent.MqMbrMsgEvent;
import com.brivitra.dream.common.mqevent.mbrmsg.ConsumerMbrcard;
import com.brivitra.dream.common.mqevent.mbrmsg.ConsumerOther;
import com.brivitra.dream.common.mqevent.mbrmsg.MbrRegistory;
import com.brivitra.dream.common.mqevent.mbrmsg.RechargeCustom;
import com.brivitra.dream.common.mqevent.mbrmsg.RechargeGiftMoney;
import com.brivitra.dream.common.mqevent.mbrmsg.RechargeGiftScore;
import com.brivitra.dream.common.mqevent.mbrmsg.RefundMbrcard;
import com.brivitra.dream.common.mqevent.mbrmsg.RefundOther;
import com.brivitra.dream.common.mqevent.mbrmsg.ScoreExchange;
import com.brivitra.dream.common.utils.RedisTool;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import me.chanjar.weixin.mp.bean.template.WxMpTemplateMessage;

import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.common.UtilAll;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;
import org.apache.rocketmq.common.message.MessageExt;
import org.apache.rocketmq.spring.annotation.RocketMQMessageListener;
import org.apache.rocketmq.spring.core.RocketMQListener;
import org.apache.rocketmq.spring.core.RocketMQPushConsumerLifecycleListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@RocketMQMessageListener(topic = "DREAM_ONE_TOPIC", selectorExpression = "MBR_MSG_TAG", consumerGroup = "${spring.application.name}-wx-msg-consumer")
public class WxSendMsgTemplateConsumer implements RocketMQListener<MessageExt>, RocketMQPushConsumerLifecycleListener {


    private static final Logger log = LoggerFactory.getLogger(WxSendMsgTemplateConsumer.class);

    @Autowired
    private RedisTool redisTool;
    @Autowired
    private WxMpMsgTemplateInnerService wxMpMsgTemplateInnerService;

    @Override
    public void onMessage(MessageExt messageExt) {

        byte[] body = messageExt.getBody();

        String content = StringUtils.toEncodedString(body, StandardCharsets.UTF_8);
        log.info("=====会员业务消息=====\n{}\n", content);
        //反序列化
        MqMbrMsgEvent event = JSON.parseObject(content, MqMbrMsgEvent.class);
        // When parsing yields null, the message is skipped and nothing is sent.
        if (event != null) {
            Type type = getType(event);
            // The first parse only reads msgType. This second parse uses the full generic type,
            // for example MqMbrMsgEvent<RechargeCustom> for RECHARGE_CUSTOM, and gives the payload
            // its concrete class. An unsupported type throws out of getType before any lock is
            // taken.
            event = JSON.parseObject(content, type);
            //加锁
            String lockKey = ComplexRedisConst.lockKey(messageExt.getMsgId());
            // When addLock returns false, nothing is sent and no error is raised, so a duplicate
            // delivery of the same message id is dropped while the key is held.
            if (redisTool.addLock(lockKey, 180)) {
                try {
                    WxMpTemplateMessage wxMpTemplateMessage = WxMsgTemplateUtils.toWxMpTemplateMessage(event);
                    wxMpMsgTemplateInnerService.sendMsgTemplate(event.getMerchantId(), event.getMsgType(), wxMpTemplateMessage);
                } finally {
                    // The lock is released in finally, so a failed conversion or send does not
                    // leave the key held against the next delivery.
                    redisTool.unLock(lockKey);
                }
            }
        }
    }

    /**
     * 根据消息类型获取Type类型
     *
     * @param event 事件
     * @return 获取Type类型
     */
    private Type getType(MqMbrMsgEvent event) {
        // A null msgType makes the switch throw NullPointerException. Each case needs its own
        // anonymous TypeReference subclass, because fastjson reads the type argument from that
        // subclass's declaration.
        final MbrMsgEnum msgType = event.getMsgType();
        switch (msgType) {
            case RECHARGE_GIFT_MONEY:// 充值储值并赠送储值
                return new TypeReference<MqMbrMsgEvent<RechargeGiftMoney>>() {
                }.getType();
            case RECHARGE_GIFT_SCORE:// 充值储值并赠送积分
                return new TypeReference<MqMbrMsgEvent<RechargeGiftScore>>() {
                }.getType();
            case RECHARGE_CUSTOM:// 自定义金额充值
                return new TypeReference<MqMbrMsgEvent<RechargeCustom>>() {
                }.getType();
            case CONSUMER_MBRCARD:// 消费(会员卡)
                return new TypeReference<MqMbrMsgEvent<ConsumerMbrcard>>() {
                }.getType();
            case CONSUMER_OTHER:// 消费(非会员卡)
                return new TypeReference<MqMbrMsgEvent<ConsumerOther>>() {
                }.getType();
            case SCORE_EXCHANGE:// 积分兑换商品
                return new TypeReference<MqMbrMsgEvent<ScoreExchange>>() {
                }.getType();
            case REGISTORY:// 注册会员成功
                return new TypeReference<MqMbrMsgEvent<MbrRegistory>>() {
                }.getType();
            case REFUND_MBRCARD:// 退单(会员卡支付订单)
                return new TypeReference<MqMbrMsgEvent<RefundMbrcard>>() {
                }.getType();
            case REFUND_OTHER:// 退单(非会员卡支付订单)
                return new TypeReference<MqMbrMsgEvent<RefundOther>>() {
                }.getType();
            // Any constant without a case ends here, even a valid enum value, so a new message
            // type also needs a case above.
            default:
                throw new BaseException("", "不支持的消息类型:" + msgType);
        }
    }

    @Override
    public void prepareStart(DefaultMQPushConsumer consumer) {
        // The consumer starts from the current time, so a group with no stored offset skips
        // messages published before startup. RocketMQ uses this setting only when the group has no
        // consumed offset yet.
        consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_TIMESTAMP);
        consumer.setConsumeTimestamp(UtilAll.timeMillisToHumanString3(System.currentTimeMillis()));
    }
}

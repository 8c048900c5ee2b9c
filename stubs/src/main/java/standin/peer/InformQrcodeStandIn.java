// Stand-in for inform-service (SMS sending) and qrcode-service (payment QR code batches), the calls complex-server makes.
package standin.peer;

import static standin.peer.PeerStore.first;

import com.brivitra.informservice.inform.mvc.request.SendMessageRequest;
import com.brivitra.informservice.inform.mvc.service.InformService;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;
import com.brivitra.qrcode.qrcodebatch.mvc.command.ActivateQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.GenerateSingleQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.UntiedQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.dto.GenerateQrcodeBatchDTO;
import com.brivitra.qrcode.qrcodebatch.mvc.service.QrcodeBatchService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RestController;

public class InformQrcodeStandIn {

    private static final Logger log = LoggerFactory.getLogger(InformQrcodeStandIn.class);

    /** SMS are not sent anywhere: they are kept and logged */
    @RestController
    public static class Inform implements InformService {

        private final PeerStore store;

        public Inform(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result sendMessage(SendMessageRequest request) {
            if (StringUtils.isBlank(request.getRec_num()) || request.getType() == null) {
                return ResultUtils.error("", "短信接收号码或类型为空");
            }
            store.messages.add(request);
            log.info("短信 类型 {} 发往 {}: {}", request.getType(), request.getRec_num(), request.getMsgs());
            return ResultUtils.success();
        }
    }

    /** a code is generated for a merchant, then activated (or bound again) or untied */
    @RestController
    public static class Qrcodes implements QrcodeBatchService {

        private final PeerStore store;

        @Value("${standin.qrcode.content-url}")
        private String contentUrl;

        public Qrcodes(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result<GenerateQrcodeBatchDTO> generateSingleQrcodeBatch(GenerateSingleQrcodeBatchCommand command) {
            if (StringUtils.isBlank(command.getMerchantNo())) {
                return ResultUtils.error("", "商户号为空");
            }
            PeerStore.Qrcode qrcode = new PeerStore.Qrcode();
            qrcode.setQrcodeNumber("QR" + System.currentTimeMillis() + store.nextId());
            qrcode.setQrcodeContent(contentUrl + qrcode.getQrcodeNumber());
            qrcode.setMerchantNo(command.getMerchantNo());
            qrcode.setState("GENERATED");
            store.qrcodes.add(qrcode);
            GenerateQrcodeBatchDTO dto = new GenerateQrcodeBatchDTO();
            BeanUtils.copyProperties(qrcode, dto);
            return ResultUtils.success(dto);
        }

        @Override
        public synchronized Result untiedQrcodeBatch(UntiedQrcodeBatchCommand command) {
            PeerStore.Qrcode qrcode = first(store.qrcodes, q -> q.getQrcodeNumber().equals(command.getQrcodeNumber()));
            if (qrcode == null || !StringUtils.equals(qrcode.getMerchantNo(), command.getMerchantNo())) {
                return ResultUtils.error("", "商户没有此二维码:" + command.getQrcodeNumber());
            }
            qrcode.setMerchantNo(null);
            qrcode.setState("UNTIED");
            return ResultUtils.success();
        }

        @Override
        public synchronized Result activateQrcodeBatch(ActivateQrcodeBatchCommand command) {
            PeerStore.Qrcode qrcode = first(store.qrcodes, q -> q.getQrcodeNumber().equals(command.getQrcodeNumber()));
            if (qrcode == null) {
                return ResultUtils.error("", "二维码不存在:" + command.getQrcodeNumber());
            }
            if (qrcode.getMerchantNo() != null && !qrcode.getMerchantNo().equals(command.getMerchantNo())) {
                return ResultUtils.error("", "二维码已属于其他商户:" + command.getQrcodeNumber());
            }
            BeanUtils.copyProperties(command, qrcode);
            qrcode.setState("ACTIVE");
            return ResultUtils.success();
        }
    }
}

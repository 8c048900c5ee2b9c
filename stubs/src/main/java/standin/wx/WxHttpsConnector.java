// Stand-in for the WeChat API host: adds the HTTPS connector (port 443) its fixed https://api.weixin.qq.com URLs reach.
package standin.wx;

import org.apache.catalina.connector.Connector;
import org.apache.coyote.http11.AbstractHttp11JsseProtocol;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.stereotype.Component;

/**
 * Only when the system property standin.keystore names the keystore (PKCS12, alias standin) made by bin/services.
 */
@Component
public class WxHttpsConnector implements WebServerFactoryCustomizer<TomcatServletWebServerFactory> {

    @Value("${standin.keystore:}")
    private String keystore;

    @Value("${standin.wx.https-port}")
    private Integer port;

    @Value("${standin.wx.keystore-password}")
    private String password;

    @Override
    public void customize(TomcatServletWebServerFactory factory) {
        if (keystore.isEmpty()) {
            return;
        }
        Connector connector = new Connector(TomcatServletWebServerFactory.DEFAULT_PROTOCOL);
        connector.setPort(port);
        connector.setScheme("https");
        connector.setSecure(true);
        AbstractHttp11JsseProtocol<?> protocol = (AbstractHttp11JsseProtocol<?>) connector.getProtocolHandler();
        protocol.setSSLEnabled(true);
        protocol.setKeystoreFile(keystore);
        protocol.setKeystoreType("PKCS12");
        protocol.setKeystorePass(password);
        protocol.setKeyAlias("standin");
        factory.addAdditionalTomcatConnectors(connector);
    }
}

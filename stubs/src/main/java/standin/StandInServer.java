// Stand-in server: answers on this machine for the servers complex-server calls and that can't be had here
// (mbr-server, merchant-server, inform-service, qrcode-service, the Unipay gateway and the WeChat API).
package standin;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisRepositoriesAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication(exclude = {RedisAutoConfiguration.class, RedisRepositoriesAutoConfiguration.class})
public class StandInServer {

    public static void main(String[] args) {
        start(args);
    }

    /** Its own settings file, standin.yml, so that it can also run inside another application's JVM (the tests). */
    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(StandInServer.class)
                .properties("spring.config.name=standin")
                .run(args);
    }
}

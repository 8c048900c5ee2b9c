// Stand-in for the maker's library com.brivitra.microservice.common: MD5 signing of request beans.
package com.brivitra.microservice.common;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import org.springframework.util.DigestUtils;

public final class SignatureUtils {

    private SignatureUtils() {
    }

    /**
     * MD5 (upper-case hex) of the bean's non-empty properties except "sign", sorted by name and
     * joined as "k=v&k=v", followed by "&key=" and the key.
     */
    public static String sign(Object bean, String key) {
        Map<String, String> params = new TreeMap<>();
        try {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
                if (pd.getReadMethod() == null || "sign".equals(pd.getName())) {
                    continue;
                }
                Object value = pd.getReadMethod().invoke(bean);
                String text = value instanceof BigDecimal ? ((BigDecimal) value).toPlainString()
                        : value == null ? null : String.valueOf(value);
                if (text != null && !text.isEmpty()) {
                    params.put(pd.getName(), text);
                }
            }
        } catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("无法读取待签名对象的属性", e);
        }
        StringJoiner joiner = new StringJoiner("&");
        params.forEach((k, v) -> joiner.add(k + "=" + v));
        String text = joiner + "&key=" + key;
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    public static boolean verifySign(Object bean, String key, String sign) {
        return sign != null && sign.equals(sign(bean, key));
    }
}

// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.common.util;

import java.security.SecureRandom;

public class MbrRandomUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * len 位随机数字(可以 0 开头), 如初始密码
     */
    public static String generateNumbers(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}

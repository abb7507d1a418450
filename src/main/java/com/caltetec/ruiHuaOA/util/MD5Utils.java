package com.caltetec.ruiHuaOA.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Utils {
    /** Lowercase hex of the MD5 digest without leading zeros, the same as LoginActivity.getMD5. */
    public static String getMD5(String val) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());
            return new BigInteger(1, md5.digest()).toString(16);
        } catch (Exception e) {
            return null;
        }
    }
}

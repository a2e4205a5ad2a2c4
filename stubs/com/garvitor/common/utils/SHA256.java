package com.garvitor.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the maker's common-utils library (see README): SHA-256 through the JDK.
 */
public class SHA256 {

    /**
     * The lower-case hex SHA-256 of the UTF-8 bytes of text followed by salt.
     */
    public static String hash(String text, String salt) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((text + salt).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest)
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}

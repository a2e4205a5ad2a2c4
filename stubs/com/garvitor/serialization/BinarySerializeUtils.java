package com.garvitor.serialization;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's serialization library (see README). Strings are UTF-8 bytes after a
 * length prefix: an unsigned short for writeUTF, an int for writeBigStringUTF. A null string is
 * written as the prefix's all-ones value (0xFFFF or -1) and read back as null.
 */
public class BinarySerializeUtils {

    private static final int NULL_SHORT_LENGTH = 0xFFFF;

    public static void writeUTF(ByteBuf stream, String value) throws IOException {
        if (value == null) {
            stream.writeShort(NULL_SHORT_LENGTH);
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length >= NULL_SHORT_LENGTH)
            throw new IOException("string of " + bytes.length + " bytes does not fit a short length");
        stream.writeShort(bytes.length);
        stream.writeBytes(bytes);
    }

    public static String readUTF(ByteBuf stream) {
        int length = stream.readUnsignedShort();
        return length == NULL_SHORT_LENGTH ? null : stream.readCharSequence(length, StandardCharsets.UTF_8).toString();
    }

    public static void writeBigStringUTF(ByteBuf stream, String value) {
        if (value == null) {
            stream.writeInt(-1);
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        stream.writeInt(bytes.length);
        stream.writeBytes(bytes);
    }

    public static String readBigStringUTF(ByteBuf stream) {
        int length = stream.readInt();
        return length < 0 ? null : stream.readCharSequence(length, StandardCharsets.UTF_8).toString();
    }
}

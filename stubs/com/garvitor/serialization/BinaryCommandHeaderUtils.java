package com.garvitor.serialization;

import io.netty.buffer.ByteBuf;

/**
 * Stand-in for the maker's serialization library (see README).
 * The command header is 7 bytes, big-endian:
 * <pre>
 *   byte  0     reserved, always 0
 *   bytes 1-2   command id (short)
 *   bytes 3-6   body length in bytes, header excluded (int)
 * </pre>
 * A reader takes readByte(), readShort() and readInt(), then calls deserializeCommand.
 */
public class BinaryCommandHeaderUtils {

    public static void writeHeader(ByteBuf stream, short commandId, int length) {
        stream.writeByte(0);
        stream.writeShort(commandId);
        stream.writeInt(length);
    }
}

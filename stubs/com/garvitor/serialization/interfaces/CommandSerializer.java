package com.garvitor.serialization.interfaces;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

/**
 * Stand-in for the maker's serialization library (see README). serializeCommand writes the header
 * and the body; deserializeCommand reads the body once the caller has read the header.
 */
public interface CommandSerializer<T> {

    void serializeCommand(T command, ByteBuf stream) throws IOException;

    T deserializeCommand(ByteBuf stream, short commandId, int length) throws IOException;
}

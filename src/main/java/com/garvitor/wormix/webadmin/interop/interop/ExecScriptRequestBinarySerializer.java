/*
 * Converts an ExecScriptRequest to and from a binary frame on a Netty ByteBuf. Serialization
 * reserves a seven-byte header slot and writes five strings. It then rewinds to fill the header
 * with the EXEC_SCRIPT_REQUEST id and the body length. Deserialization assumes the header is
 * consumed already and reads the five strings back in the same order.
 */
package com.garvitor.wormix.webadmin.interop.interop;

import com.garvitor.serialization.BinaryCommandHeaderUtils;
import com.garvitor.serialization.BinarySerializeUtils;
import com.garvitor.serialization.annotations.BinaryProtocol;
import com.garvitor.serialization.annotations.SerializerFor;
import com.garvitor.serialization.interfaces.CommandSerializer;
import com.garvitor.wormix.webadmin.interop.Messages;
import com.garvitor.wormix.webadmin.interop.request.ExecScriptRequest;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BinaryProtocol
@SerializerFor(ExecScriptRequest.class)
public class ExecScriptRequestBinarySerializer implements CommandSerializer<ExecScriptRequest> {

    private static final Logger logger = LoggerFactory.getLogger(ExecScriptRequestBinarySerializer.class);

    @Override
    public void serializeCommand(ExecScriptRequest self, ByteBuf stream) throws IOException {
        // The frame start is kept so the header can be filled in after the body length is known.
        int headerIndex = stream.writerIndex();

        stream.ensureWritable(7);

        // The body begins seven bytes in. For a 40-byte body, the header records 40, not 47.
        stream.writerIndex(headerIndex + 7);

        // ticketId, adminUser and signature are inherited fields. The order of these five writes
        // is the wire layout and must match the reads in deserializeCommand.
        BinarySerializeUtils.writeUTF(stream, self.ticketId);
        BinarySerializeUtils.writeUTF(stream, self.adminUser);
        BinarySerializeUtils.writeUTF(stream, self.signature);
        BinarySerializeUtils.writeUTF(stream, self.scriptQname);
        BinarySerializeUtils.writeUTF(stream, self.scriptParams);

        final int length = stream.writerIndex() - headerIndex - 7;

        // Mark the body end, step back to write the header over the reserved slot, then return to
        // the end so the next frame can be appended.
        stream.markWriterIndex();
        stream.writerIndex(headerIndex);
        BinaryCommandHeaderUtils.writeHeader(stream, (short) Messages.EXEC_SCRIPT_REQUEST, length);

        stream.resetWriterIndex();
    }

    @Override
    public ExecScriptRequest deserializeCommand(ByteBuf stream, short commandId, int length) throws IOException {
        ExecScriptRequest self = null;
        try {
            self = new ExecScriptRequest();
            stream.markReaderIndex();

            // The reads mirror the write order. If one side swaps two fields, the strings land in
            // the wrong fields without any error.
            self.ticketId = BinarySerializeUtils.readUTF(stream);
            self.adminUser = BinarySerializeUtils.readUTF(stream);
            self.signature = BinarySerializeUtils.readUTF(stream);
            self.scriptQname = BinarySerializeUtils.readUTF(stream);
            self.scriptParams = BinarySerializeUtils.readUTF(stream);

            return self;
        } catch (Exception e) {
            logger.error("in deserialization: " + e.toString(), e);
            logger.error("self: " + self);
            return null;
        }
    }
}

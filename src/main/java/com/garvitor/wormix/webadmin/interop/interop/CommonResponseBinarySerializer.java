/*
 * Converts a CommonResponse to and from a binary frame on a Netty ByteBuf. Writing reserves a
 * seven-byte header slot and writes the result code, console output and data after it. It then
 * goes back to fill the header with the COMMON_RESPONSE id and the body length. Reading expects
 * the header to be consumed already and parses the same three fields in the same order.
 */
package com.garvitor.wormix.webadmin.interop.interop;

import com.garvitor.serialization.BinaryCommandHeaderUtils;
import com.garvitor.serialization.BinarySerializeUtils;
import com.garvitor.serialization.annotations.BinaryProtocol;
import com.garvitor.serialization.annotations.SerializerFor;
import com.garvitor.serialization.interfaces.CommandSerializer;
import com.garvitor.wormix.webadmin.interop.CommonResponse;
import com.garvitor.wormix.webadmin.interop.Messages;
import com.garvitor.wormix.webadmin.interop.ServiceResult;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BinaryProtocol
@SerializerFor(CommonResponse.class)
public class CommonResponseBinarySerializer implements CommandSerializer<CommonResponse> {

    private static final Logger logger = LoggerFactory.getLogger(CommonResponseBinarySerializer.class);

    @Override
    public void serializeCommand(CommonResponse self, ByteBuf stream) throws IOException {
        // The frame start is kept so the header can be written there once the body length is
        // known.
        int headerIndex = stream.writerIndex();

        stream.ensureWritable(7);

        // Skipping seven bytes leaves room for the header, so the length computed below counts
        // only the body.
        stream.writerIndex(headerIndex + 7);

        // The result goes out as its numeric code narrowed to a short. The field order here is the
        // wire layout and must match the reads in deserializeCommand.
        stream.writeShort((short) self.result.getCode());
        BinarySerializeUtils.writeUTF(stream, self.consoleOutput);
        BinarySerializeUtils.writeBigStringUTF(stream, self.data);

        final int length = stream.writerIndex() - headerIndex - 7;

        // Marking the end lets the header write move the index back without losing where the body
        // ended. resetWriterIndex then leaves the buffer just past the whole frame.
        stream.markWriterIndex();
        stream.writerIndex(headerIndex);
        BinaryCommandHeaderUtils.writeHeader(stream, (short) Messages.COMMON_RESPONSE, length);

        stream.resetWriterIndex();
    }

    @Override
    public CommonResponse deserializeCommand(ByteBuf stream, short commandId, int length) throws IOException {
        CommonResponse self = null;
        try {
            self = new CommonResponse();
            stream.markReaderIndex();

            // The code is matched by a linear scan over ServiceResult values. An unknown code
            // throws, and the catch below turns that into a null return.
            int code = stream.readShort();
            ServiceResult result = null;
            for(ServiceResult value : ServiceResult.values()) {
                if(value.getCode() == code) {
                    result = value;
                    break;
                }
            }
            if(result == null) throw new IllegalStateException("ошибка десериализации com.garvitor.wormix.webadmin.interop.ServiceResult при num = " + code + " для поля [result]");
            self.result = result;
            self.consoleOutput = BinarySerializeUtils.readUTF(stream);
            self.data = BinarySerializeUtils.readBigStringUTF(stream);

            return self;
        } catch (Exception e) {
            logger.error("in deserialization: " + e.toString(), e);
            logger.error("self: " + self);
            return null;
        }
    }
}

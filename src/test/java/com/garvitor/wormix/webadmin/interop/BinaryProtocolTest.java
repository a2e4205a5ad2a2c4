/*
 * Checks the binary encoding of ExecScriptRequest and CommonResponse: each command is written with
 * serializeCommand, its 7-byte header is read and checked by readHeader, and deserializeCommand
 * rebuilds the body from what remains. The cases cover the signed text of a request, null and
 * non-ASCII strings, a data string longer than a short length prefix can hold, a response linked
 * to its request, and an unknown result code.
 */
package com.garvitor.wormix.webadmin.interop;

import com.garvitor.wormix.webadmin.interop.interop.CommonResponseBinarySerializer;
import com.garvitor.wormix.webadmin.interop.interop.ExecScriptRequestBinarySerializer;
import com.garvitor.wormix.webadmin.interop.request.ExecScriptRequest;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class BinaryProtocolTest {

    /** Reads the 7-byte header and checks the command id and that the length is the body's. */
    private static int readHeader(ByteBuf buf, int commandId) {
        assertEquals(0, buf.readByte());
        assertEquals(commandId, buf.readShort());
        int length = buf.readInt();
        // The buffer holds one command only, so the length in the header must equal every byte
        // left after it.
        assertEquals(buf.readableBytes(), length);
        return length;
    }

    private static CommonResponse roundTrip(CommonResponse response) throws IOException {
        ByteBuf buf = Unpooled.buffer();
        CommonResponseBinarySerializer serializer = new CommonResponseBinarySerializer();
        serializer.serializeCommand(response, buf);
        int length = readHeader(buf, Messages.COMMON_RESPONSE);
        return serializer.deserializeCommand(buf, (short) Messages.COMMON_RESPONSE, length);
    }

    @Test
    public void requestIsSignedOverItsKeyValueLines() {
        ExecScriptRequest request = new ExecScriptRequest("profile.get", "id=1");
        request.ticketId = "t1";
        assertEquals(2101, request.getTypeCode());
        assertEquals("profile.get", request.getTypeName());
        // An unset adminUser is written as the text null, and typeName here equals the script
        // name; any change to field order or separators changes every signature.
        assertEquals("ticketId:t1\nadminUser:null\ntypeCode:2101\ntypeName:profile.get\nscriptQname:profile.get\nscriptParams:id=1",
                new String(request.getSignedData(), StandardCharsets.UTF_8));
    }

    @Test
    public void requestRoundTripsWithNullStrings() throws Exception {
        // A non-ASCII name checks that lengths are byte counts: its six letters take twelve UTF-8
        // bytes.
        ExecScriptRequest request = new ExecScriptRequest("скрипт", null);
        request.ticketId = "t1";
        request.adminUser = "admin";
        ByteBuf buf = Unpooled.buffer();
        ExecScriptRequestBinarySerializer serializer = new ExecScriptRequestBinarySerializer();
        serializer.serializeCommand(request, buf);
        int length = readHeader(buf, Messages.EXEC_SCRIPT_REQUEST);

        ExecScriptRequest back = serializer.deserializeCommand(buf, (short) Messages.EXEC_SCRIPT_REQUEST, length);
        // signature was never set and scriptParams is null, so both travel as the null marker and
        // come back null.
        assertEquals(Arrays.asList("t1", "admin", null, "скрипт", null),
                Arrays.asList(back.ticketId, back.adminUser, back.signature, back.scriptQname, back.scriptParams));
        // Nothing is left over, so deserializeCommand reads exactly the body the header announced.
        assertEquals(0, buf.readableBytes());
    }

    @Test
    public void responseRoundTripsWithBigData() throws Exception {
        // 70000 ASCII characters are 70000 UTF-8 bytes, above the 65535 a short length prefix
        // allows, so data survives only with an int length prefix.
        char[] big = new char[70000];
        Arrays.fill(big, 'x');
        CommonResponse response = new CommonResponse(ServiceResult.ERROR, "out", new String(big));
        CommonResponse back = roundTrip(response);
        assertEquals(ServiceResult.ERROR, back.result);
        assertEquals("out", back.consoleOutput);
        assertEquals(response.data, back.data);
    }

    @Test
    public void responseWithRequestKeepsNullsAndLinksTheRequest() throws Exception {
        ExecScriptRequest request = new ExecScriptRequest();
        CommonResponse response = new CommonResponse(ServiceResult.SUCCESS, request);
        assertSame(request, response.getRequest());
        CommonResponse back = roundTrip(response);
        assertEquals(ServiceResult.SUCCESS, back.result);
        assertNull(back.consoleOutput);
        assertNull(back.data);
        // The link to the request lives only in memory; the binary form does not carry it, so
        // getRequest is null after the round trip.
        assertNull(back.getRequest());
    }

    @Test
    public void unknownResultCodeGivesNull() throws Exception {
        // A body built by hand: a short result code 999, a zero short and a zero int, eight bytes
        // matching the length passed below; 999 matches neither SUCCESS nor ERROR, so the whole
        // response comes back null rather than throwing.
        ByteBuf buf = Unpooled.buffer().writeShort(999).writeShort(0).writeInt(0);
        assertNull(new CommonResponseBinarySerializer().deserializeCommand(buf, (short) Messages.COMMON_RESPONSE, 8));
    }
}

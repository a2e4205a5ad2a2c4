/*
 * Runs the whole exchange between the web admin and the game server in one process. An
 * ExecScriptRequest is built and its signed text printed, then it is written through its binary
 * serializer into a Netty buffer and read back. A profile is turned into XML by InteropSerializer,
 * carried as the data string of a CommonResponse through the same header-then-body binary path,
 * and parsed back into a UserProfileStructure. Each buffer is read in the order it was written, so
 * the header must be consumed before deserializeCommand reads the body.
 */
import com.garvitor.wormix.webadmin.interop.CommonResponse;
import com.garvitor.wormix.webadmin.interop.InteropSerializer;
import com.garvitor.wormix.webadmin.interop.InteropUtils;
import com.garvitor.wormix.webadmin.interop.ServiceResult;
import com.garvitor.wormix.webadmin.interop.interop.CommonResponseBinarySerializer;
import com.garvitor.wormix.webadmin.interop.interop.ExecScriptRequestBinarySerializer;
import com.garvitor.wormix.webadmin.interop.request.ExecScriptRequest;
import com.garvitor.wormix.webadmin.interop.response.structure.BackpackItemStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.BanItem;
import com.garvitor.wormix.webadmin.interop.response.structure.UserProfileStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.WormStructure;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

/**
 * A caller's part: the web admin sends a script request, the game server answers with a profile.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // 1. the request and the text it is signed over
        ExecScriptRequest request = new ExecScriptRequest("profile.get", "id=42");
        request.ticketId = "t-1";
        request.adminUser = "admin";
        // getSignedData gives the UTF-8 bytes of name:value lines joined by newlines, covering
        // ticketId and adminUser as well, so fields set after the constructor still change the
        // signed text.
        System.out.println("1. signed data:\n" + new String(request.getSignedData(), StandardCharsets.UTF_8));

        // 2. the request over the binary protocol
        ByteBuf buf = Unpooled.buffer();
        new ExecScriptRequestBinarySerializer().serializeCommand(request, buf);
        // serializeCommand leaves the whole command in buf; these three reads take the 7-byte
        // header (a zero byte, the command id, the body length), so the reader index sits at the
        // body when deserializeCommand runs.
        buf.readByte();
        short commandId = buf.readShort();
        int length = buf.readInt();
        ExecScriptRequest received = new ExecScriptRequestBinarySerializer().deserializeCommand(buf, commandId, length);
        System.out.println("2. command " + commandId + ", body " + length + " bytes: " + received);

        // 3. the game server answers with a profile as XML inside a common response
        UserProfileStructure profile = new UserProfileStructure();
        profile.id = "42";
        profile.profileName = "Вася";
        WormStructure worm = new WormStructure();
        worm.ownerId = "42";
        worm.level = 7;
        profile.wormsGroup = new WormStructure[]{worm};
        profile.backpacks = new BackpackItemStructure[]{new BackpackItemStructure((short) 5, 3)};
        BanItem ban = new BanItem();
        ban.type = 1;
        ban.note = "spam";
        profile.bans = new BanItem[]{ban};
        InteropSerializer serializer = new InteropSerializer();
        // The response carries the profile only as XML text in its data string, so the receiver
        // must know which class to parse it into.
        CommonResponse response = new CommonResponse(ServiceResult.SUCCESS, "done", serializer.toString(profile));

        // A fresh buffer keeps the response apart from the request bytes already read.
        buf = Unpooled.buffer();
        new CommonResponseBinarySerializer().serializeCommand(response, buf);
        buf.readByte();
        commandId = buf.readShort();
        length = buf.readInt();
        CommonResponse answer = new CommonResponseBinarySerializer().deserializeCommand(buf, commandId, length);
        // fromString is given the class to build from the XML text that came back in data.
        UserProfileStructure back = serializer.fromString(answer.data, UserProfileStructure.class);
        System.out.println("3. command " + commandId + ", " + answer.result + ": profile " + back.id + " " + back.profileName
                + ", worm level " + back.wormsGroup[0].level + ", backpack weapon " + back.backpacks[0].weaponId
                + " x" + back.backpacks[0].count + ", ban " + back.bans[0].getTypeName() + " '" + back.bans[0].note + "'");

        // 4. signing request parameters
        System.out.println("4. signParams: " + InteropUtils.signParams(new String[][]{{"b", "2"}, {"a", "1"}}, "salt"));
    }
}

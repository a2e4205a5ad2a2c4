/*
 * Asks the server to run a named script with a parameter string, and carries the admin identity
 * fields it inherits.
 */
package com.garvitor.wormix.webadmin.interop.request;

import com.garvitor.serialization.annotations.Command;
import com.garvitor.wormix.webadmin.interop.AbstractRequest;
import com.garvitor.wormix.webadmin.interop.Messages;

@Command(Messages.EXEC_SCRIPT_REQUEST)
public class ExecScriptRequest extends AbstractRequest {

    public String scriptQname;
    public String scriptParams;

    @Override
    public int getTypeCode(){
        return Messages.EXEC_SCRIPT_REQUEST;
    }

    /**
     * Reports the script name as the type name, so requests are told apart by the script rather
     * than by one fixed label.
     */
    @Override
    public String getTypeName() {
        return scriptQname;
    }

    public ExecScriptRequest() {
    }

    public ExecScriptRequest(String scriptQname, String scriptParams) {
        this.scriptQname = scriptQname;
        this.scriptParams = scriptParams;
    }

    /**
     * Appends the script name and parameters as labelled lines to the parent's signed text, so
     * both take part in whatever is computed from that text.
     */
    @Override
    protected StringBuilder getSignedText() {
        return super.getSignedText().append("\nscriptQname:").append(scriptQname).append("\nscriptParams:").append(scriptParams);
    }

    @Override
    public String toString() {
        return "ExecScriptRequest{" +
                "ticketId=" + ticketId +
                ", adminUser='" + adminUser + '\'' +
                ", name='" + scriptQname + '\'' +
                ", params='" + scriptParams + '\'' +
                '}';
    }
}

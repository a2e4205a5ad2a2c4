/*
 * Carries the reply to an admin command under the COMMON_RESPONSE command code: a ServiceResult,
 * captured console text and a data string. The request it answers can be attached through the
 * two-argument constructor or setRequest, and that field is marked @Ignore, unlike the three
 * public fields.
 */
package com.garvitor.wormix.webadmin.interop;

import com.garvitor.serialization.TypeSize;
import com.garvitor.serialization.annotations.Command;
import com.garvitor.serialization.annotations.Ignore;
import com.garvitor.serialization.annotations.SeqLengthSize;

@Command(Messages.COMMON_RESPONSE)
public class CommonResponse {
    @Ignore
    protected AbstractRequest request;                              // запрос, на основе которого сформирован ответ

    public ServiceResult result;                                    // результат

    public String consoleOutput;                                    // списко выведенной в консоли информации

    /**
     * Only data carries an INT sequence-length size; consoleOutput has no such tag.
     */
    @SeqLengthSize(TypeSize.INT)
    public String data;                                             // данные ответа

    public CommonResponse() {
    }

    public CommonResponse(ServiceResult serviceResult) {
        this.result = serviceResult;
    }

    public CommonResponse(ServiceResult serviceResult, AbstractRequest request) {
        this(serviceResult);
        this.request = request;
    }

    /**
     * Leaves request null, so getRequest returns null until setRequest is called.
     */
    public CommonResponse(ServiceResult result, String consoleOutput, String data) {
        this.result = result;
        this.consoleOutput = consoleOutput;
        this.data = data;
    }

    public AbstractRequest getRequest() {
        return request;
    }

    public void setRequest(AbstractRequest request) {
        this.request = request;
    }

    /**
     * Leaves out request and prints only result, data and console output.
     */
    @Override
    public String toString() {
        return "CommonResponse{" +
                "result=" + result +
                ", data='" + data + '\'' +
                ", out='" + consoleOutput + '\'' +
                '}';
    }
}

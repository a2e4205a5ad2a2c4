package com.garvitor.wormix.webadmin.interop;

import com.garvitor.serialization.annotations.Structure;

import java.io.UnsupportedEncodingException;

@Structure(isAbstract = true)
public abstract class AbstractRequest {
    public String ticketId;                                             // идентификатор запроса (этот идентификатор присваивает внешняя система)

    public String adminUser;                                            // имя администратора, сделавшего запрос

    public String signature;                                            // сигнатура запроса

    public abstract int getTypeCode();                                  // возвращает код команды

    public abstract String getTypeName();                               // возвращает имя команды


    /**
     * Builds "key:value" lines joined by "\n"; a null field is written as "null". The builder is
     * returned so subclasses can append their own lines before signing.
     */
    protected StringBuilder getSignedText(){
        return
                new StringBuilder()
                        .append("ticketId:").append(ticketId)
                        .append("\nadminUser:").append(adminUser)
                        .append("\ntypeCode:").append(getTypeCode())
                        .append("\ntypeName:").append(getTypeName())
                ;
    }

    /**
     * возвращает данные этого запроса для подписи (в UTF-8)
     */
    public byte[] getSignedData(){
        try {
            // Every Java platform must support UTF-8, so the wrapped exception is not expected in
            // practice.
            return getSignedText().toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

}

/*
 * Wraps an API payload with the server's error code and message. Its mapper decodes data through
 * the mapper of the type argument.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ResultData<T> {
    @JsonField
    public T data;
    @JsonField
    public int errorCode;
    @JsonField
    public String errorMsg;

    /**
     * Produces text such as ResultData{errorCode=0, errorMsg='null', data=null}, with the message
     * always quoted even when null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResultData{errorCode=");
        sb.append(this.errorCode);
        sb.append(", errorMsg='");
        sb.append(this.errorMsg);
        sb.append('\'');
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Describes one HTTP call: its endpoint, backup endpoint, method, query params, headers, JSON
 * body, a typed value for empty responses, and its retry, timeout and encoding settings. A Builder
 * seeded from vh gathers the values, and the constructor copies them field by field.
 * retryAttemptsLeft starts at initialRetryAttempts and is a public, non-final counter;
 * getRetriesUsed reports how far it has fallen from the start. Both equals and hashCode include
 * that counter.
 */
package com.umeng.pro;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpRequest<T> {
    public String backupEndpoint;
    public final JSONObject body;
    public final T emptyResponse;
    public final boolean encodingEnabled;
    public String endpoint;
    public final boolean exponentialRetries;
    public String httpMethod;
    public Map<String, String> httpHeaders;
    /**
     * Fixed at construction; the Builder defaults it to 1.
     */
    public final int initialRetryAttempts;
    public final boolean gzipBodyEncoding;
    /**
     * Starts equal to initialRetryAttempts and is non-final so it can count down. Because it takes
     * part in equals and hashCode, a request's equality and hash change as this counter changes.
     */
    public int retryAttemptsLeft;
    public final int retryDelayMillis;
    public final boolean retryOnAllErrors;
    public Map<String, String> queryParams;
    public final boolean trackConnectionSpeed;
    public final int timeoutMillis;

    public HttpRequest(Builder<T> builder) {
        // Copies references, not contents. The query-param map, the header map and the JSON body
        // are the Builder's own objects, so later edits made to them through the Builder also show
        // in this request.
        this.endpoint = builder.endpoint;
        this.httpMethod = builder.httpMethod;
        this.queryParams = builder.queryParams;
        this.httpHeaders = builder.httpHeaders;
        this.body = builder.body;
        this.backupEndpoint = builder.backupEndpoint;
        this.emptyResponse = builder.emptyResponse;
        this.initialRetryAttempts = builder.initialRetryAttempts;
        this.retryAttemptsLeft = this.initialRetryAttempts;
        this.timeoutMillis = builder.timeoutMillis;
        this.retryDelayMillis = builder.retryDelayMillis;
        this.exponentialRetries = builder.exponentialRetries;
        this.retryOnAllErrors = builder.retryOnAllErrors;
        this.encodingEnabled = builder.encodingEnabled;
        this.gzipBodyEncoding = builder.gzipBodyEncoding;
        this.trackConnectionSpeed = builder.trackConnectionSpeed;
    }

    public int getRetriesUsed() {
        // For example, 3 initial attempts with 1 left gives 2, and a freshly built request gives
        // 0.
        return this.initialRetryAttempts - this.retryAttemptsLeft;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpRequest)) {
            return false;
        }
        HttpRequest httpRequest = (HttpRequest) obj;
        // Each reference field is checked null-safely, so two nulls match, and the primitive
        // fields are then compared in turn.
        String str = this.endpoint;
        if (str == null ? httpRequest.endpoint != null : !str.equals(httpRequest.endpoint)) {
            return false;
        }
        Map<String, String> map = this.queryParams;
        if (map == null ? httpRequest.queryParams != null : !map.equals(httpRequest.queryParams)) {
            return false;
        }
        Map<String, String> map2 = this.httpHeaders;
        if (map2 == null ? httpRequest.httpHeaders != null : !map2.equals(httpRequest.httpHeaders)) {
            return false;
        }
        String str2 = this.backupEndpoint;
        if (str2 == null ? httpRequest.backupEndpoint != null : !str2.equals(httpRequest.backupEndpoint)) {
            return false;
        }
        String str3 = this.httpMethod;
        if (str3 == null ? httpRequest.httpMethod != null : !str3.equals(httpRequest.httpMethod)) {
            return false;
        }
        JSONObject jSONObject = this.body;
        if (jSONObject == null ? httpRequest.body != null : !jSONObject.equals(httpRequest.body)) {
            return false;
        }
        T t = this.emptyResponse;
        if (t == null ? httpRequest.emptyResponse != null : !t.equals(httpRequest.emptyResponse)) {
            return false;
        }
        if (this.initialRetryAttempts != httpRequest.initialRetryAttempts) {
            return false;
        }
        // Two requests built from the same Builder values stop being equal once one of them has
        // used a retry.
        if (this.retryAttemptsLeft != httpRequest.retryAttemptsLeft) {
            return false;
        }
        if (this.timeoutMillis != httpRequest.timeoutMillis) {
            return false;
        }
        if (this.retryDelayMillis != httpRequest.retryDelayMillis) {
            return false;
        }
        if (this.exponentialRetries != httpRequest.exponentialRetries) {
            return false;
        }
        if (this.retryOnAllErrors != httpRequest.retryOnAllErrors) {
            return false;
        }
        if (this.encodingEnabled != httpRequest.encodingEnabled) {
            return false;
        }
        if (this.gzipBodyEncoding != httpRequest.gzipBodyEncoding) {
            return false;
        }
        return this.trackConnectionSpeed == httpRequest.trackConnectionSpeed;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields with multiplier 31, starting from 0. Strings and emptyResponse add 0
        // when null, ints add their value, and each boolean adds 1 or 0.
        int hashCode = 0;
        String str = this.endpoint;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.backupEndpoint;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.httpMethod;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        T t = this.emptyResponse;
        int hashCode5 = (((((((((((((((((hashCode4 + (t != null ? t.hashCode() : 0)) * 31) + this.initialRetryAttempts) * 31) + this.retryAttemptsLeft) * 31) + this.timeoutMillis) * 31) + this.retryDelayMillis) * 31) + (this.exponentialRetries ? 1 : 0)) * 31) + (this.retryOnAllErrors ? 1 : 0)) * 31) + (this.encodingEnabled ? 1 : 0)) * 31) + (this.gzipBodyEncoding ? 1 : 0)) * 31;
        if (this.trackConnectionSpeed) {
            i = 1;
        }
        int i2 = hashCode5 + i;
        // The maps and the body are mixed in only when non-null, each as h * 31 + hash; a null one
        // leaves h unchanged rather than multiplying by 31.
        Map<String, String> map = this.queryParams;
        if (map != null) {
            i2 = (i2 * 31) + map.hashCode();
        }
        Map<String, String> map2 = this.httpHeaders;
        if (map2 != null) {
            i2 = (i2 * 31) + map2.hashCode();
        }
        JSONObject jSONObject = this.body;
        if (jSONObject == null) {
            return i2;
        }
        // sort the characters so that key order in the JSON text does not change the hash
        char[] charArray = jSONObject.toString().toCharArray();
        Arrays.sort(charArray);
        return (i2 * 31) + new String(charArray).hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // Builds a one-line dump where any null reference prints as "null" and the maps, body and
        // emptyResponse use their own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("HttpRequest {endpoint=");
        sb.append(this.endpoint);
        sb.append(", backupEndpoint=");
        sb.append(this.backupEndpoint);
        sb.append(", httpMethod=");
        sb.append(this.httpMethod);
        sb.append(", httpHeaders=");
        sb.append(this.httpHeaders);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", emptyResponse=");
        sb.append(this.emptyResponse);
        sb.append(", initialRetryAttempts=");
        sb.append(this.initialRetryAttempts);
        sb.append(", retryAttemptsLeft=");
        sb.append(this.retryAttemptsLeft);
        sb.append(", timeoutMillis=");
        sb.append(this.timeoutMillis);
        sb.append(", retryDelayMillis=");
        sb.append(this.retryDelayMillis);
        sb.append(", exponentialRetries=");
        sb.append(this.exponentialRetries);
        sb.append(", retryOnAllErrors=");
        sb.append(this.retryOnAllErrors);
        sb.append(", encodingEnabled=");
        sb.append(this.encodingEnabled);
        sb.append(", gzipBodyEncoding=");
        sb.append(this.gzipBodyEncoding);
        sb.append(", trackConnectionSpeed=");
        sb.append(this.trackConnectionSpeed);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Mutable settings that the HttpRequest constructor reads. Before they are set, endpoint,
     * method, headers and body are null, queryParams is an empty HashMap, and the retry and
     * connection-speed flags are false.
     */
    public static class Builder<T> {
        public String backupEndpoint;
        public JSONObject body;
        public T emptyResponse;
        public String endpoint;
        public Map<String, String> httpHeaders;
        public String httpMethod;
        public Map<String, String> queryParams;
        public int initialRetryAttempts = 1;
        public int timeoutMillis;
        public int retryDelayMillis;
        public boolean exponentialRetries;
        public boolean retryOnAllErrors;
        public boolean encodingEnabled;
        public boolean gzipBodyEncoding;
        public boolean trackConnectionSpeed;

        public Builder(vh sdk) {
            // Timeout, retry delay, retry-on-all-errors and both encoding flags come from sdk.a
            // with vf keys and are unboxed here, so each of those lookups must return a non-null
            // value.
            this.timeoutMillis = sdk.a(vf.b2).intValue();
            this.retryDelayMillis = sdk.a(vf.a2).intValue();
            this.retryOnAllErrors = sdk.a(vf.Z1).booleanValue();
            this.encodingEnabled = sdk.a(vf.u3).booleanValue();
            this.gzipBodyEncoding = sdk.a(vf.z3).booleanValue();
            this.queryParams = new HashMap<>();
        }
    }
}

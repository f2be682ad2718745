/*
 * Declares one event-report endpoint. Its leading slash makes Retrofit resolve the path from the
 * host root, ignoring any path on the base URL.
 */
package com.norsalix.art.request;

import com.norsalix.art.model.ReportEvent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportEventApi {
    @POST("/v1/event/report")
    Call<Void> postEvent(@Body ReportEvent reportEvent);
}

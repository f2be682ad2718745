/*
 * Declares the Retrofit endpoints of the coloring backend. RequestManager turns it into live
 * clients whose base URL each relative path is resolved against. Almost every call returns its
 * payload wrapped in ResultData, which carries an error code and message alongside the data; only
 * the event report returns its own result type.
 */
package com.norsalix.art.request;

import com.norsalix.art.model.BlockedRes;
import com.norsalix.art.model.DailyItemList;
import com.norsalix.art.model.EventItemList;
import com.norsalix.art.model.EventReport;
import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.model.HotWords;
import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.SearchQuery;
import com.norsalix.art.model.SearchResult;
import com.norsalix.art.model.UserNum;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ColorApi {
    @GET("coloring/getResourceListByDailyCateKey")
    Call<ResultData<PaintingTaskBriefList>> getDailyPaintingTaskList(@Query("cateKey") String cateKey);

    /**
     * pageNum and pageSize are sent as plain query parameters, and their base (0 or 1) is set by
     * the server, not checked here.
     */
    @GET("coloring/getResourceListByCateKey")
    Call<ResultData<PaintingTaskBriefList>> getPaintingTaskList(@Query("cateKey") String cateKey, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * beforeDay is passed through unformatted as a query string.
     */
    @GET("coloring/getDailyVersion1List")
    Call<ResultData<DailyItemList>> getDailyList(@Query("beforeDay") String beforeDay, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("coloring/getFBEventList")
    Call<ResultData<EventItemList>> getEventList();

    @GET("coloring/getHotTags")
    Call<ResultData<HotWords>> getHotWordsList();

    @GET("coloring/getGroupResourceListByThemeKey")
    Call<ResultData<ModuleEvent>> getModuleEvent(@Query("themeKey") String themeKey);

    @GET("coloring/getModuleItems")
    Call<ResultData<ModuleContentItems>> getModuleItems(@Query("moduleKey") String moduleKey, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("coloring/getModules")
    Call<ResultData<ModuleList>> getModules(@Query("layoutKey") String layoutKey);

    @GET("coloring/getDelResource")
    Call<ResultData<BlockedRes>> getDelResource();

    @GET("coloring/getUserNum")
    Call<ResultData<UserNum>> getUserNum();

    /**
     * The query object is serialized as the JSON request body by the LoganSquare converter
     * configured in RequestManager.
     */
    @POST("coloring/searchResource")
    Call<ResultData<SearchResult>> search(@Body SearchQuery searchQuery);

    /**
     * Unlike the others, the response body is decoded straight into EventReportResult with no
     * ResultData envelope.
     */
    @POST("coloring/eventReport")
    Call<EventReportResult> postEventReport(@Body EventReport eventReport);
}

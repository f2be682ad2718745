/*
 * Runs the app's ColorApi from RequestManager against ContentServer. It fetches a page of the task
 * list and downloads the first task's content with the app's OkHttpClient, comparing the bytes
 * with the copy on the test classpath. startServer runs once for the class and stores the value
 * returned by ContentServer.start under API_PROPERTY before any request is made.
 */
package com.norsalix.art.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.umeng.pro.ContextProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import stubs.server.ContentServer;

/** The app's ColorApi, as RequestManager builds it, against the content server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(ContentServer.API_PROPERTY, ContentServer.start());
    }

    @Test
    public void listCallGetsTheServersPageAndTheTaskContentDownloads() throws Exception {
        // ContextProvider gets the application before RequestManager.INSTANCE is first used.
        ContextProvider.init(RuntimeEnvironment.getApplication());
        Call<ResultData<PaintingTaskBriefList>> call =
                RequestManager.INSTANCE.getApi().getPaintingTaskList("KPfOWLlVH2", 2, 2);
        // execute() runs the call on the test thread, and data is the list inside the ResultData
        // wrapper.
        List<PaintingTaskBrief> page = call.execute().body().data.getFullList();
        assertEquals(2, page.size());
        assertEquals("sboat-0003", page.get(0).getId());
        assertEquals("fishy-0004", page.get(1).getId());

        // Uses the client RequestManager holds, so the download goes through the app's own HTTP
        // setup.
        OkHttpClient client = (OkHttpClient) RequestManager.httpClient.getValue();
        try (Response response = client.newCall(new Request.Builder().url(page.get(0).getUrl()).build()).execute();
             InputStream shipped = getClass().getResourceAsStream("/stubs-server-data/files/sboat-0003/content.zip")) {
            assertEquals(200, response.code());
            // The downloaded content must match the shipped file byte for byte.
            assertArrayEquals(shipped.readAllBytes(), response.body().bytes());
        }
    }
}

package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ContentServer;

/**
 * The gallery's banners: BannerListViewModel refreshes them through refreshBannerList, which stores
 * the banner server's answer in the banner cache and shows the cached rows; with the server out
 * of reach, the cached banners still show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryBannerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.startForApp();
    }

    private static Resource<BannerInfoList> load(Application app) throws InterruptedException {
        BannerListViewModel model = new BannerListViewModel(app);
        long end = System.currentTimeMillis() + 10_000;
        while (model.getBannerData().getValue().status == LoadStatus.LOADING
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return model.getBannerData().getValue();
    }

    private static List<String> ids(Resource<BannerInfoList> resource) {
        List<String> ids = new ArrayList<>();
        for (BannerInfo banner : resource.data.bannerList) {
            ids.add(banner.getId());
        }
        return ids;
    }

    @Test
    public void theServersBannersShowAndStayCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What PaintingApplication does first at start.
        ContextProvider.init(app);
        Resource<BannerInfoList> fresh = load(app);
        assertEquals(LoadStatus.SUCCESS, fresh.status);
        // Every banner of the catalog, highest priority first.
        assertEquals(List.of("bn-flower", "bn-sea"), ids(fresh));

        String server = System.getProperty(ContentServer.BANNER_PROPERTY);
        System.setProperty(ContentServer.BANNER_PROPERTY, "http://127.0.0.1:9/v1/");
        try {
            Resource<BannerInfoList> cached = load(app);
            assertEquals(LoadStatus.SUCCESS, cached.status);
            assertEquals(List.of("bn-flower", "bn-sea"), ids(cached));
        } finally {
            System.setProperty(ContentServer.BANNER_PROPERTY, server);
        }
    }
}

/*
 * Tests the progress of achievement 2 from BadgeLevels: reaching levels as finished pictures are
 * reported, claiming rewards, and reading the state back from Room through AchievementSync. Writes
 * go through RxJava's io scheduler, which setUp replaces with one worker thread. drain() can then
 * wait for them by queueing an empty task and idling the main looper. setUp also resets the
 * achievement and clears the cached database; tearDown restores RxJava's schedulers, stops the
 * worker and closes the database.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.AchievementInfo;
import com.umeng.pro.AchievementSync;
import com.umeng.pro.AppContextHolder;
import com.umeng.pro.BadgeLevels;
import com.umeng.pro.PictureDaoImpl;
import com.umeng.pro.Resource;
import com.umeng.pro.LoadStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AchievementTest {
    private Context context;
    private ExecutorService io;
    private Achievement painter;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.contextRef = new WeakReference<>(context);
        PaintingDataBase.instance = null;
        // One worker thread for Schedulers.io(), so a test can wait for every write it started.
        io = Executors.newSingleThreadExecutor();
        // A single thread runs tasks in the order they were submitted, so an empty task that has
        // finished means every earlier write has finished too.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        painter = BadgeLevels.getAchievement(2);
        // Clears in-memory progress, so counts begin at zero in every test.
        painter.reset();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        io.shutdown();
        if (PaintingDataBase.instance != null) {
            PaintingDataBase.instance.close();
            PaintingDataBase.instance = null;
        }
    }

    /** Lets the io worker and then the main looper finish what is queued, twice over (load, then deliver). */
    private void drain() throws Exception {
        // Three rounds leave one round of slack beyond the two hops between worker and main
        // thread.
        for (int i = 0; i < 3; i++) {
            // Blocks until the worker has run everything queued before this empty task.
            io.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void finishedPictureReachesTheAchievementWhichIsClaimedOnce() throws Exception {
        List<Achievement> reached = new ArrayList<>();
        painter.notifyAchieve(context, "task-1", reached::add);
        // The same task id reported twice must not count twice, nor call the callback a second
        // time.
        painter.notifyAchieve(context, "task-1", reached::add);
        drain();

        // The first finished picture reaches level 1 of the painter badge (target 1), once.
        assertEquals(1, reached.size());
        assertSame(painter, reached.get(0));
        assertTrue(painter.isCurrentLevelAchieved());
        // The total of 25 matches the cap on counted pictures checked in the next test.
        assertEquals("1/25", painter.getCompleteProgressString());

        // Claiming pays level 1's reward; a second claim pays nothing.
        assertEquals(1, painter.notifyCollectLevel(context));
        // Level 1 is already collected and level 2 is not reached, so nothing is left to pay.
        assertEquals(0, painter.notifyCollectLevel(context));
        drain();

        // The list read back from Room shows the picture and the claimed level.
        painter.reset();
        // After setLoaded(true) and a drain, achievements holds the list read from Room.
        AchievementSync.setLoaded(true);
        drain();
        Resource<List<Achievement>> loaded = AchievementSync.achievements.getValue();
        assertEquals(LoadStatus.SUCCESS, loaded.status);
        // The loaded list holds the same object the test has, with its state refilled from the
        // row.
        assertTrue(loaded.data.contains(painter));
        assertEquals(1, painter.getCollectedLevel());
        assertEquals(new HashSet<>(java.util.Collections.singletonList("task-1")), painter.getAchieveDataSet());
    }

    @Test
    public void levelsFollowAscendingTargetsAndCollectAllPaysEachLevel() throws Exception {
        // Targets 1, 3, 5, 7, ...; rewards 1, 2, 2, 3, ...
        for (int i = 1; i <= 4; i++) {
            painter.notifyAchieve(context, "task-" + i, null);
        }
        drain();
        // Four pictures pass targets 1 and 3 but not 5, so level 2 is reached.
        assertEquals(2, painter.getAchieveLevel());
        // Collecting all pays levels 1 and 2: rewards 1 + 2 = 3.
        assertEquals(3, painter.notifyCollectAllLevel(context));
        assertEquals(2, painter.getCollectedLevel());
        // Level 3 needs 5 pictures, so no reached level is left unclaimed.
        assertEquals(false, painter.isCurrentLevelAchieved());

        // Pictures past the last target are not counted.
        for (int i = 5; i <= 30; i++) {
            painter.notifyAchieve(context, "task-" + i, null);
        }
        drain();
        // Thirty pictures were reported, but only 25 are kept.
        assertEquals(25, painter.getAchieveDataSet().size());
        assertEquals(painter.getMaxLevel(), painter.getAchieveLevel());
    }

    @Test
    public void storedRowWithNoPicturesLoadsWithNoProgress() throws Exception {
        // The cast reaches insertionAdapter, which writes a row directly without going through
        // Achievement.
        PictureDaoImpl dao = (PictureDaoImpl) PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getPictureDao();
        // Id 2 matches the achievement under test; the row holds no pictures and a collected level
        // of 1.
        io.submit(() -> dao.insertionAdapter.insert(new AchievementInfo(2, "", 1))).get();

        AchievementSync.setLoaded(true);
        drain();

        assertEquals(0, painter.getAchieveDataSet().size());
        assertEquals(1, painter.getCollectedLevel());
        // With no pictures counted, the collected level is restored but no level is pending.
        assertEquals(false, painter.isCurrentLevelAchieved());
    }
}

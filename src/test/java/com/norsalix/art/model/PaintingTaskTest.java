/*
 * Tests PaintingTask's colouring rules on the bundled picture's config: which taps fill a section,
 * how colour groups advance, and how progress is kept as a string and restored. Before each test,
 * readBundledConfig pulls the config entry out of the bundled zip. parsed() builds a task and
 * feeds it that text. Each test then works through handleTouch, which gives the section under a
 * point or null, followed by executeSection to fill it.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.umeng.pro.ContextProvider;
import com.umeng.pro.GroupIdItem;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The colouring rules of the bundled picture (config of assets/content_W-LXjsHvUT.zip): group 1
 * holds section 1 (the heart, label at 1024 1050), group 2 sections 2 and 3 (the wings, labels at
 * 420 900 and 1628 900), group 3 sections 4, 5 and 6.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTaskTest {

    private static final String ID = "W-LXjsHvUT";
    private String config;

    @Before
    public void readBundledConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as PaintingApplication.onCreate does first thing
        ContextProvider.init(app);
        try (InputStream in = app.getAssets().open("content_" + ID + ".zip");
             ZipInputStream zip = new ZipInputStream(in)) {
            // Every entry is scanned, but only the config entry's bytes are read.
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                if (e.getName().equals(PaintingTask.CONFIG_FILE)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    // ZipInputStream.read returns -1 at the end of the current entry, which ends
                    // this loop.
                    for (int n; (n = zip.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    config = new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            }
        }
        // Fails here if the zip had no config entry.
        assertNotNull(config);
    }

    private PaintingTask parsed() {
        PaintingTask task = new PaintingTask(RuntimeEnvironment.getApplication(), ID, ID);
        PaintingTask.Companion.parseTask(task, config);
        // A task parsed from the config must be ready before any tap is tried.
        assertTrue(task.isReady());
        return task;
    }

    @Test
    public void onlyARegionOfTheActiveColourFillsAndADoneColourMovesOn() {
        PaintingTask task = parsed();
        assertEquals(6, task.getSectionCount());
        assertEquals(1, task.getActivatedGroup());

        // A wing (group 2) while colour 1 is active: refused, though the wing is group 2's
        assertNull(task.handleTouch(420, 900));
        // findGroupId still finds the wing's group, so the refusal comes from the active group,
        // not from a miss.
        assertEquals(Integer.valueOf(2), task.findGroupId(420, 900));

        // (1024, 1000) lies just above the heart's label point, inside section 1.
        Section heart = task.handleTouch(1024, 1000);
        assertNotNull(heart);
        assertEquals(1, heart.getId());
        task.executeSection(heart);
        assertTrue(task.isSectionExecuted(heart));
        // a filled region no longer answers a tap
        assertNull(task.handleTouch(1024, 1000));

        // colour 1 is done: it leaves the list and colour 2 becomes active
        assertEquals(2, task.getActivatedGroup());
        List<GroupIdItem> groups = task.getGroupList();
        // Three groups minus the finished group 1 leaves two.
        assertEquals(2, groups.size());
        assertEquals(2, groups.get(0).groupId);
        assertEquals(ExecuteStatus.Processing, task.getExecuteStatus());

        Section wing = task.handleTouch(420, 900);
        assertNotNull(wing);
        task.executeSection(wing);
        // Group 2 has two sections and only one is filled, so it stays active.
        assertEquals(2, task.getActivatedGroup());
        assertEquals(1, task.getGroupExecutedCount(2));
    }

    @Test
    public void keptProgressIsRestoredAndTheLastRegionFinishes() {
        PaintingTask task = parsed();
        task.executeSection(task.handleTouch(1024, 1000));
        task.executeSection(task.handleTouch(1628, 900));
        task.executeSection(task.handleTouch(420, 900));
        String kept = task.getExecutedSectionsInfo();
        // The string keeps the order of filling (1, 3, 2), not the section order.
        assertEquals("1,3,2", kept);

        PaintingTask reopened = parsed();
        reopened.setExecutedSectionsInfo(kept);
        assertEquals(3, reopened.getExecutedSectionCount());
        // Sections 1 to 3 fill groups 1 and 2, so group 3 is active after the restore.
        assertEquals(3, reopened.getActivatedGroup());
        assertEquals(ExecuteStatus.Processing, reopened.getExecuteStatus());
        // Section 2 was restored as filled, so its tap returns null.
        assertNull(reopened.handleTouch(420, 900));

        // The three points lie in sections 4, 5 and 6, group 3's, and each must hit a different
        // unfilled section.
        for (int[] label : new int[][] {{400, 1500}, {1648, 1500}, {1024, 1650}}) {
            // The status stays short of Done until the last section is filled.
            assertFalse(reopened.getExecuteStatus() == ExecuteStatus.Done);
            Section s = reopened.handleTouch(label[0], label[1]);
            assertNotNull(s);
            reopened.executeSection(s);
        }
        assertSame(ExecuteStatus.Done, reopened.getExecuteStatus());
        // Once every group is done, no colour is left in the list.
        assertTrue(reopened.getGroupList().isEmpty());
    }
}

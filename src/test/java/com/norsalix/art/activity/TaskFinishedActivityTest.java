/*
 * Tests the finished-picture screen: saving to the gallery, setting the wallpaper, and leaving
 * when no picture is given. The save test registers Gallery as the media store and an in-memory
 * stream at SAVED, so the JPEG the activity writes can be decoded and compared with the finished
 * image file. Native graphics mode gives the bitmaps real pixels. waitUntil lets the task load and
 * each toast appear before the test goes on.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.MainLooper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.norsalix.art.model.PaintingTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskFinishedActivityTest {
    /** The gallery's one new image: where GalleryUtils.insertImage writes the saved picture. */
    private static final Uri SAVED = Uri.parse("content://media/external/images/media/1");

    /**
     * Save on the finished screen writes the finished picture (half size, no watermark) to the gallery;
     * set as wallpaper hands the picture to the WallpaperManager.
     */
    @Test
    public void saveWritesTheFinishedPictureToTheGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers Gallery under MediaStore.AUTHORITY, so inserts through the content resolver
        // reach it and get SAVED back.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Robolectric's shadow resolver gives this stream to whoever opens SAVED for writing, so
        // the saved bytes are captured here.
        shadowOf(app.getContentResolver()).registerOutputStream(SAVED, gallery);

        // the bundled picture: the screen loads it (its content holds the finished picture)
        TaskFinishedActivity activity = Robolectric.buildActivity(TaskFinishedActivity.class,
                TaskFinishedActivity.Companion.newIntent(app, "W-LXjsHvUT", "test", 0, false)).setup().get();
        // The task is set after setup returns, and saving before then would have no picture to
        // write.
        waitUntil(() -> activity.task != null);
        // Hidden before saving, so the pixel comparison below is made against a picture without
        // the watermark.
        activity.ivWaterMark.setVisibility(View.GONE);
        activity.saveToGallery();

        // The toast marks the end of saving, so the captured bytes are read only after it appears.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        byte[] jpeg = gallery.toByteArray();
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull("no image in the gallery", saved);
        Bitmap finished = BitmapFactory.decodeFile(PaintingTask.Companion.getFinishedImagePath(app, activity.task.getId()));
        // The saved image is half the finished one in each dimension; for example, a
        // 2048-pixel-wide picture is saved 1024 wide, and integer division floors odd sizes.
        assertEquals(finished.getWidth() / 2, saved.getWidth());
        assertEquals(finished.getHeight() / 2, saved.getHeight());
        // the heart's middle keeps the heart's colour
        int expected = finished.getPixel(1024, 1050);
        // Halving the coordinates maps the heart's point (1024, 1050) on the finished picture to
        // (512, 525) on the saved one.
        int pixel = saved.getPixel(512, 525);
        // Each channel may differ by less than 24, because scaling and JPEG compression shift
        // colours slightly; an exact match would fail.
        assertTrue("not the finished picture: " + Integer.toHexString(pixel) + " for " + Integer.toHexString(expected),
                Math.abs(Color.red(pixel) - Color.red(expected)) < 24 && Math.abs(Color.green(pixel) - Color.green(expected)) < 24
                        && Math.abs(Color.blue(pixel) - Color.blue(expected)) < 24);

        // Clears the save toast, so the wait below sees only the wallpaper toast.
        ShadowToast.reset();
        activity.tvSetAsWallpaper.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        // The shadow WallpaperManager keeps the bitmap set for the system wallpaper. Its width
        // equals the finished picture's, so the wallpaper is set at full size, not halved.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(finished.getWidth(), wallpaper.getWidth());
    }

    /** Opened without a picture, the finished screen leaves at once. */
    @Test
    public void withoutAPictureTheScreenLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        // Only create() runs, so this checks that onCreate itself finishes the activity when the
        // intent names no task.
        TaskFinishedActivity activity = Robolectric.buildActivity(TaskFinishedActivity.class,
                new Intent(app, TaskFinishedActivity.class)).create().get();
        assertTrue(activity.isFinishing());
    }

    /** The media store of the test: takes one image insert at SAVED. */
    public static class Gallery extends ContentProvider {
        /**
         * Returning true reports the provider as ready to use.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every insert, whatever its uri or values, answers SAVED, so the activity then opens the
         * stream registered for that uri.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return SAVED;
        }

        /**
         * Reports one row changed for any update, so a caller checking the count sees success;
         * nothing is stored.
         */
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Nothing is stored, so there is never a row to delete.
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // No rows exist, so there is no cursor to return.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG image.
            return "image/jpeg";
        }
    }
}

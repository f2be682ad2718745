package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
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
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskFinishedActivityTest {
    /** The gallery's one new image: where GalleryUtils.insertImage writes the saved picture. */
    private static final Uri SAVED = Uri.parse("content://media/external/images/media/1");

    /** Save on the finished screen writes the finished picture (half size, no watermark) to the gallery. */
    @Test
    public void saveWritesTheFinishedPictureToTheGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(SAVED, gallery);

        String taskId = "W-LXjsHvUT";
        File finished = new File(PaintingTask.Companion.getFinishedImagePath(app, taskId));
        finished.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(finished)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        TaskFinishedActivity activity = Robolectric.buildActivity(TaskFinishedActivity.class,
                TaskFinishedActivity.Companion.newIntent(app, taskId, "test", 0, false)).setup().get();
        activity.task = new PaintingTask(app, taskId, "Heart");
        activity.ivWaterMark.setVisibility(View.GONE);
        activity.saveToGallery();

        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        byte[] jpeg = gallery.toByteArray();
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull("no image in the gallery", saved);
        assertEquals(32, saved.getWidth());
        assertEquals(24, saved.getHeight());
        int pixel = saved.getPixel(16, 12);
        assertTrue("not the red picture: " + Integer.toHexString(pixel),
                Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    /** The media store of the test: takes one image insert at SAVED. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return SAVED;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }
}

/*
 * Starts a local content server and points the app's API at it through a system property. It then
 * adds an instance of s to an activity and checks the event_list in its view against the server's
 * events, and that tapping an event opens its link. The server and the property are set up before
 * each test and removed after it.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventTabTest {
    /**
     * The server's API base URL, also used to derive the link that a tap should open.
     */
    private String base;

    @Before
    public void startServer() throws Exception {
        ContextProvider.init(RuntimeEnvironment.getApplication());
        base = ContentServer.start();
        // The property is set right after the server starts, before anything reads the API
        // address.
        System.setProperty(ContentServer.API_PROPERTY, base);
    }

    @After
    public void stopServer() {
        ContentServer.stop();
        // Cleared so that later tests do not reach a stopped server.
        System.clearProperty(ContentServer.API_PROPERTY);
    }

    @Test
    public void theTabListsTheServersEventsAndATapOpensTheLink() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity's views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        s tab = new s();
        // commitNow adds it synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "event").commitNow();

        RecyclerView list = tab.requireView().findViewById(R.id.event_list);
        // The events arrive asynchronously. This loop polls up to 200 times at 25 ms, about 5
        // seconds, idling the main looper each time so results posted there are applied.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The header and the server's two events.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.empty).getVisibility());

        // Without measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; 720 by 2400 pixels holds all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Events", ((TextView) header.findViewById(R.id.tv_event_title)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Share your pictures", ((TextView) first.findViewById(android.R.id.title)).getText().toString());
        assertEquals("Meet other painters", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Join", ((TextView) first.findViewById(android.R.id.button1)).getText().toString());
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Paint the sea", ((TextView) second.findViewById(android.R.id.title)).getText().toString());

        // Tapping the first event is expected to start a VIEW intent for its link.
        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected link is the base URL with its trailing "v1/" cut off, so this relies on the
        // base ending that way.
        assertEquals(base.substring(0, base.length() - "v1/".length()), opened.getDataString());
    }
}

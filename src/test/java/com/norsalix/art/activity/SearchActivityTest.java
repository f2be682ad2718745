/*
 * Runs the search screen against one content server started for the whole class, with Firebase
 * initialised before each test as at app start. open sets an AppCompat theme on the unbuilt screen
 * and then sets it up. The first test submits a word through the keyboard's search action and
 * polls until results arrive, the second submits words directly and checks the recent list, and
 * the third lays out a single overlong hot word in a 300 px MultipleTextViewGroup.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.google.firebase.FirebaseApp;
import com.norsalix.art.R;
import com.norsalix.art.model.HotWord;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.MultipleTextViewGroup;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.SearchListAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import stubs.server.ContentServer;

/**
 * The search page against the content server replacement: a typed word lists the pictures whose
 * title or tags hold it, and the recent-search list keeps the newest nine words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
// The search results live in a process-wide LiveData: a search left in flight by the recent-list
// test would hold its pending post past the looper reset, so the result test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SearchActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Once for the class: the app builds its ColorApi once, on the first server's address.
        System.setProperty(ContentServer.API_PROPERTY, ContentServer.start());
    }

    @Before
    public void appStart() {
        ContextProvider.init(RuntimeEnvironment.getApplication());
        // The manifest's FirebaseInitProvider does this at the app's start.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    private static SearchActivity open() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class);
        // The theme must be set before setup, because the views are inflated during onCreate and
        // take the theme they find then.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void aTypedWordListsTheMatchingPictures() throws Exception {
        SearchActivity activity = open();
        activity.searchEditText.setText("sun");
        activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchListAdapter adapter = activity.resultAdapter;
        // Polls at most 400 times at 25 ms, about 10 s, stopping early once results are in; the
        // main looper is idled each time so posted results reach the adapter.
        for (int i = 0; i < 400 && adapter.getSearchTasks().isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> ids = new ArrayList<>();
        for (PaintingTaskBrief brief : adapter.getSearchTasks()) {
            ids.add(brief.getId());
        }
        // Compared as sets, so only which pictures match is checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList("house-0001", "sboat-0003")), new HashSet<>(ids));
        assertEquals("sun", adapter.getCurrentSearch());
        assertFalse(adapter.getRecommendTasks().isEmpty());
        // The adapter also holds recommended pictures, so its item count is at least the number of
        // results.
        assertTrue(adapter.getItemCount() >= ids.size());
        assertEquals("sun", activity.recentSearches.get(0));
    }

    @Test
    public void theRecentListKeepsTheNewestNineWithoutRepeats() {
        SearchActivity activity = open();
        for (int i = 1; i <= 10; i++) {
            // The last-search time is set to 0 before every submit, so each of the submits starts
            // from the same recorded time.
            activity.setLastSearchTime(0L);
            SearchActivity.submitSearch(activity, "word" + i);
        }
        activity.setLastSearchTime(0L);
        SearchActivity.submitSearch(activity, "word5");

        // Ten words make the list full at nine, so word1 falls off; word5 submitted again moves to
        // the front and is not kept twice, leaving word4, word3 and word2 after word6.
        assertEquals(Arrays.asList("word5", "word10", "word9", "word8", "word7", "word6", "word4", "word3", "word2"),
                activity.recentSearches);
    }

    @Test
    public void aWordWiderThanTheRowStartsTheFirstRow() {
        MultipleTextViewGroup words = new MultipleTextViewGroup(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "300px").addAttribute(R.attr.mtvJustifyItems, "true").build());
        // 400 characters are far wider than the 300 px row, so the word cannot share a row or fit
        // in one.
        String longWord = "w".repeat(400);
        words.setTextViews(Collections.singletonList(new HotWord(longWord, longWord)));

        assertEquals(1, words.getChildCount());
        // A top margin of 0 shows the word was placed on the first row and not pushed below an
        // empty one.
        assertEquals(0, ((RelativeLayout.LayoutParams) words.getChildAt(0).getLayoutParams()).topMargin);
    }
}

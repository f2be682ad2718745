/*
 * Checks the LoganSquare mapping of HotWords: parsing a server payload, a serialize-and-parse
 * round trip, and a null tag list.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotWordsMapperTest {

    @Test
    public void readsTheServersHotTagsAndWritesThemBack() throws Exception {
        // The unknown keys extra (nested) and other must be skipped, and the second tag has no
        // alias at all.
        String payload = "{\"hotTags\":[{\"tagName\":\"cat\",\"tagAlias\":\"Cats\",\"extra\":{\"a\":[1]}},"
                + "{\"tagName\":\"flower\"}],\"other\":1}";
        HotWords words = LoganSquare.parse(payload, HotWords.class);
        assertEquals(2, words.getHotTags().size());
        assertEquals("cat", words.getHotTags().get(0).getName());
        assertEquals("Cats", words.getHotTags().get(0).getAlias());
        assertEquals("flower", words.getHotTags().get(1).getName());

        HotWords again = LoganSquare.parse(LoganSquare.serialize(words), HotWords.class);
        // The round trip is compared with HotWords' equals, so every mapped field must survive
        // serialisation.
        assertEquals(words, again);
        // A null hotTags is read as an empty list, so a caller can take its size without a null
        // check.
        assertEquals(0, LoganSquare.parse("{\"hotTags\":null}", HotWords.class).getHotTags().size());
    }
}

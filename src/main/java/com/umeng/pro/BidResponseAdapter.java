/*
 * Parses a JSON bid response into value objects by walking the reader by hand. parseBidResponse
 * reads the top-level object and passes the first seat bid's "bid" array to parseBidList, which
 * calls parseExtension on each bid's "ext". Each parser consumes exactly the JSON value it starts
 * on, skipping unknown names and leftover array entries, so the shared reader stays aligned for
 * its caller. fromJson is the adapter entry point and turns missing-field errors into IOException;
 * serialising is not supported.
 */
package com.umeng.pro;

import android.util.JsonReader;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.log.Logger;
import com.smaato.sdk.util.JsonAdapter;

import java.io.IOException;

/**
 * Simple JSON parser for a bid response.
 */
public final class BidResponseAdapter implements JsonAdapter {

    /**
     * Checks the writer for null and then always throws UnsupportedOperationException, so this
     * adapter can only read.
     */
    @Override
    public final void toJson(@NonNull JsonWriter writer, @Nullable Object value) throws IOException {
        if (writer == null) {
            throw new NullPointerException("'writer' specified as non-null is null");
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Needs both "bidid" and a seat with a usable bid. Unknown names are skipped. Missing values
     * are reported together, e.g. with neither present the message is "Missing required
     * properties: bidId bid".
     */
    @NonNull
    public static AutoValueAnnotated parseBidResponse(@NonNull JsonReader reader) throws IOException {
        if (reader == null) {
            throw new NullPointerException("'reader' specified as non-null is null");
        }
        reader.beginObject();
        String bidId = null;
        Bid list = null;
        while (reader.hasNext()) {
            final String name = reader.nextName();
            switch (name) {
                case "bidid":
                    bidId = reader.nextString();
                    if (bidId == null) {
                        throw new NullPointerException("Null bidId");
                    }
                    break;
                // Scans the seat objects in order until one yields a bid. For
                // [{"seat":"a"},{"bid":[...]}] the first seat leaves result null and the second is
                // used.
                case "seatbid":
                    reader.beginArray();
                    try {
                        Bid result;
                        do {
                            // If the array runs out, result is null, so the do-while ends and list
                            // keeps its earlier value.
                            if (!reader.hasNext()) {
                                result = null;
                                break;
                            }
                            reader.beginObject();
                            result = null;
                            while (reader.hasNext()) {
                                String seatBidName = reader.nextName();
                                switch (seatBidName) {
                                    case "bid":
                                        result = parseBidList(reader);
                                        break;
                                    default:
                                        reader.skipValue();
                                }
                            }
                            reader.endObject();

                        } while (result == null);
                        if (result != null) {
                            list = result;
                        }
                        // Drains the remaining seats so endArray in the finally block finds the
                        // array's end.
                        while (reader.hasNext()) {
                            reader.skipValue();
                        }
                        // Leaves the switch once finally has closed the array; without this break,
                        // control would fall into default and skip one extra value.
                        break;
                    } finally {
                        reader.endArray();
                    }
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        String missing = "";
        if (bidId == null) {
            missing = missing + " bidId";
        }
        if (list == null) {
            missing += " bid";
        }
        if (missing.isEmpty()) {
            return new IahbResponse(bidId, list, (byte) 0);
        } else {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    /**
     * Any IllegalStateException, whether from missing properties or a token error the reader
     * reports that way, is rethrown as IOException so callers handle one checked type.
     */
    @Override
    @NonNull
    public final Object fromJson(@NonNull JsonReader reader) throws IOException {
        if (reader == null) {
            throw new NullPointerException("'reader' specified as non-null is null");
        }
        try {
            return parseBidResponse(reader);
        } catch (IllegalStateException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns the first bid object that has both "adm" and "ext". Returns null for an empty array
     * or when no bid is complete. For [{"adm":"x"},{"adm":"y","ext":{...complete smt...}}], the
     * first bid is logged as missing ext and the second is returned.
     */
    @Nullable
    public static Bid parseBidList(@NonNull JsonReader reader) throws IOException {
        if (reader == null) {
            throw new NullPointerException("'reader' specified as non-null is null");
        }
        reader.beginArray();
        try {
            Bid result;
            do {
                if (!reader.hasNext()) {
                    // The finally block still closes the array on this early return.
                    return null;
                }
                reader.beginObject();
                String adm = null;
                BidExtension ext = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "adm":
                            adm = reader.nextString();
                            if (adm == null) {
                                throw new NullPointerException("Null adm");
                            }
                            break;
                        case "ext":
                            // A null result leaves any earlier ext in place, so an ext without a
                            // complete smt block makes the bid incomplete.
                            BidExtension extension = parseExtension(reader);
                            if (extension != null) {
                                ext = extension;
                            }
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                try {
                    String missing = "";
                    if (adm == null) {
                        missing += " adm";
                    }
                    if (ext == null) {
                        missing += " ext";
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:" + missing);
                    }
                    result = new ValueKey(adm, ext, (byte) 0);
                } catch (IllegalStateException e) {
                    Logger.e(e.getMessage());
                    result = null;
                }
            } while (result == null);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return result;
        } finally {
            reader.endArray();
        }

    }

    /**
     * Looks only at "smt" inside ext and reads "expires" as a long. Returns null when smt is
     * absent or lacks adspaceid, adtype or expires.
     */
    @Nullable
    public static BidExtension parseExtension(@NonNull JsonReader reader) throws IOException {
        if (reader == null) {
            throw new NullPointerException("'reader' specified as non-null is null");
        }
        reader.beginObject();
        try {
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("smt".equals(name)) {
                    reader.beginObject();
                    String adspaceId = null;
                    String adtype = null;
                    Long expires = null;
                    while (reader.hasNext()) {
                        String smtName = reader.nextName();
                        switch (smtName) {
                            case "adspaceid":
                                adspaceId = reader.nextString();
                                if (adspaceId == null) {
                                    throw new NullPointerException("Null adspaceid");
                                }
                                break;
                            case "adtype":
                                adtype = reader.nextString();
                                if (adtype == null) {
                                    throw new NullPointerException("Null adtype");
                                }
                                break;
                            case "expires":
                                expires = reader.nextLong();
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    try {
                        String missing = "";
                        if (adspaceId == null) {
                            missing += " adspaceid";
                        }
                        if (adtype == null) {
                            missing += " adtype";
                        }
                        if (expires == null) {
                            missing += " expiresAt";
                        }
                        if (!missing.isEmpty()) {
                            throw new IllegalStateException("Missing required properties:" + missing);
                        }
                        // Returns from the middle of the ext object; the finally block skips the
                        // remaining entries and closes the object so the caller's reader stays
                        // aligned.
                        return new SmtExtension(adspaceId, adtype, expires, (byte) 0);
                    } catch (IllegalStateException e) {
                        return null;
                    }
                } else {
                    reader.skipValue();
                }
            }
        } finally {
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endObject();
        }
        return null;
    }
}

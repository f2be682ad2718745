/*
 * Reads an optional cleartext_traffic object from a JSON config into four final fields, using
 * FloatValueParser and the service context for each lookup. enabled comes from the resolved
 * DEFAULT_KEY value being non-zero, and hasCleartext records whether the object was present.
 */
package com.umeng.pro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CleartextTrafficConfig {

    public final boolean hasCleartext;
    public final String description;
    public final boolean cleartextPermitted;
    public final boolean enabled;

    public CleartextTrafficConfig(JSONObject json, AdServiceContext serviceContext) {
        if (serviceContext != null) {
            this.enabled = ConfigResolver.resolve(AdServiceContext.DEFAULT_KEY).value != 0;
            JSONObject cleartextJson = FloatValueParser.getObject(json, "cleartext_traffic", (JSONObject)null, serviceContext);
            if (cleartextJson != null) {
                JSONObject it = cleartextJson;
                this.hasCleartext = true;
                this.description = FloatValueParser.getString(it, "description", "", serviceContext);
                // isValidString is called with null here and below, so which branch runs depends
                // only on how that method treats null.
                if (!NetworkUtils.isValidString((String)null)) {
                    List list = FloatValueParser.getList(it, "domains", (List)(new ArrayList()), serviceContext);
                    boolean permitted;
                    // An empty or missing domains list gives false.
                    if (list.size() <= 0) {
                        permitted = false;
                    } else {
                        Iterator iterator = ((Iterable)list).iterator();

                        permitted = false;
                        // The loop stops at the first entry that fails isValidString, leaving
                        // false; only running out of entries sets true, so two passing entries
                        // give true and one failing entry gives false.
                        do {
                            if (!iterator.hasNext()) {
                                permitted = true;
                                break;
                            }
                        } while (NetworkUtils.isValidString((String)iterator.next()));
                    }

                    this.cleartextPermitted = permitted;
                } else {
                    this.cleartextPermitted = true;
                }
            } else {
                this.hasCleartext = false;
                this.description = "";
                this.cleartextPermitted = NetworkUtils.isValidString((String)null);
            }

        } else {
            // throw null raises a NullPointerException when no service context is given.
            throw null;
        }
    }

}

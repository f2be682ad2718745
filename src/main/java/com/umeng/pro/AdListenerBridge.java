/*
 * Holds a MaxAdListener and, from one shared context, builds a CollectionAdapter and a
 * DataAdapter, registering itself as the DataAdapter's listener.
 */
package com.umeng.pro;

import com.applovin.mediation.MaxAdListener;

public class AdListenerBridge implements CollectionAdapter.Listener, DataAdapter.Listener {

    public final MaxAdListener listener;
    public final CollectionAdapter collectionAdapter;
    public final DataAdapter dataAdapter;


    public AdListenerBridge(AdServiceContext context, MaxAdListener listener) {
        this.listener = listener;
        collectionAdapter = new CollectionAdapter(context);
        dataAdapter = new DataAdapter(context, this);
    }

}

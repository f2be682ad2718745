/*
 * Click handler bound to one item id. It forwards the click to the holder's item listener, which
 * is read at click time, so a listener set or cleared after binding is honoured. With no listener,
 * the click does nothing.
 */
package com.umeng.pro;

import android.view.View;

public final class ItemClickListener4 implements View.OnClickListener {

    public final ItemListAdapter.Holder holder;

    public final String itemId;

    public ItemClickListener4(ItemListAdapter.Holder holder , String itemId) {
        this.holder = holder;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        ItemListAdapter.Holder.OnItemClickListener listener = holder.listener;
        if (listener != null) {
            listener.onItemClick(itemId);
        }
    }
}

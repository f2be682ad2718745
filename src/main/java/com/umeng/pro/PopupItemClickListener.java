/*
 * Handles clicks in a spinner popup's list: it records the chosen item on the popup, forwards the
 * click to any listener set on the popup, then closes the popup.
 */
package com.umeng.pro;

import android.view.View;
import android.widget.AdapterView;

public class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final SpinnerPopup popup;

    public PopupItemClickListener(SpinnerPopup persistableSpinnerPopup) {
        this.popup = persistableSpinnerPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // A negative position means no row index was given, so the popup's current selection is
        // used instead of an adapter lookup.
        Object item = i < 0 ? this.popup.listPopup.getSelectedItem() : this.popup.getAdapter().getItem(i);
        SpinnerPopup.selectItem(this.popup, item);
        AdapterView.OnItemClickListener onItemClickListener = this.popup.getOnItemClickListener();
        if (onItemClickListener != null) {
            // The same fallback fills view, position and id from the current selection, so the
            // forwarded call reports the selected row instead of the missing arguments.
            if (view == null || i < 0) {
                view = this.popup.listPopup.getSelectedView();
                i = this.popup.listPopup.getSelectedItemPosition();
                id = this.popup.listPopup.getSelectedItemId();
            }
            onItemClickListener.onItemClick(this.popup.listPopup.getListView(), view, i, id);
        }
        // Dismissal comes last, after the forwarded call, whether or not a listener is set.
        this.popup.listPopup.dismiss();
    }
}

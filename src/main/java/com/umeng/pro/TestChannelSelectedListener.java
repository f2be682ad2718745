package com.umeng.pro;

import android.view.View;
import android.widget.AdapterView;

import com.norsalix.art.activity.DeveloperActivity;

/** The developer menu's channel spinner: the test ad buttons load from the network chosen. */
public final class TestChannelSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DeveloperActivity activity;

    public TestChannelSelectedListener(DeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        w.testChannel = String.valueOf(parent.getItemAtPosition(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

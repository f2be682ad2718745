package com.umeng.pro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsalix.art.R;

/**
 * The one-time guide shown after the first picture is collected: collected pictures are kept in
 * My works. Its button closes it.
 */
public final class s0 extends BaseDialogFragment {

    public static s0 b() {
        return new s0();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_collect_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_got_it).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}

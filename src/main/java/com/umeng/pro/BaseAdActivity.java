package com.umeng.pro;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.monti.lib.ad.R$id;

/**
 * A full-screen ad screen: its brand line shows the app's icon a() and name b(), and proceed
 * closes the screen so that its caller goes on.
 */
public abstract class BaseAdActivity extends Activity {
    /** The icon of the brand line. */
    public abstract int a();

    /** The name of the brand line. */
    public abstract String b();

    public void initViews() {
        TextView brand = findViewById(R$id.brand);
        if (brand != null) {
            brand.setText(b());
            brand.setCompoundDrawablesWithIntrinsicBounds(a(), 0, 0, 0);
        }
    }

    public void proceed(Intent intent) {
        finish();
    }
}

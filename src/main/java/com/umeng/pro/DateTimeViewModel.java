package com.umeng.pro;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Tells its observers when the date, the clock or the time zone changes (the system broadcasts),
 * so screens that depend on "today" (the daily grid) load again. The value is the change's action.
 */
public final class DateTimeViewModel extends AndroidViewModel {
    private final MutableLiveData<String> liveData = new MutableLiveData<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            liveData.setValue(intent.getAction());
        }
    };

    public DateTimeViewModel(@NonNull Application application) {
        super(application);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        application.registerReceiver(receiver, filter);
    }

    public final LiveData<String> getLiveData() {
        return liveData;
    }

    @Override
    protected void onCleared() {
        getApplication().unregisterReceiver(receiver);
    }
}

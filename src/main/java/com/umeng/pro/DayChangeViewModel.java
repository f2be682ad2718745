package com.umeng.pro;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;

/**
 * Counts down to the next local midnight, when the daily content changes, and then emits the
 * time; screens reload their modules on each emission. It counts on day after day while the
 * model lives.
 */
public final class DayChangeViewModel extends ViewModel {
    private long nextMidnight;
    private final MutableLiveData<Long> dayChanged = new MutableLiveData<Long>() {
        @Override
        protected void onActive() {
            if (System.currentTimeMillis() >= nextMidnight) {
                handler.removeCallbacks(tick);
                handler.post(tick);
            }
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            dayChanged.setValue(System.currentTimeMillis());
            schedule();
        }
    };

    public DayChangeViewModel() {
        schedule();
    }

    private void schedule() {
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        nextMidnight = next.getTimeInMillis();
        handler.postDelayed(tick, nextMidnight - System.currentTimeMillis());
    }

    public final LiveData<Long> c() {
        return dayChanged;
    }

    @Override
    protected void onCleared() {
        handler.removeCallbacks(tick);
    }
}

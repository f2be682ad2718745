/*
 * Picker page that shows a date selector's text-input view. The selector and calendar constraints
 * come from saved state when present and otherwise from the fragment arguments.
 * onSaveInstanceState writes them back under the same keys, so recreation restores them. Selection
 * changes from the view are relayed to every callback in the inherited callbacks list.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class MaterialDatePickerFragment<S> extends PickerFragment<S> {
    @Nullable
    public DateSelector<S> dateSelector;
    @Nullable
    public CalendarConstraints calendarConstraints;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // On first creation there is no saved state, so arguments must have been set; otherwise
        // the reads below fail on a null bundle.
        if (bundle == null) {
            bundle = getArguments();
        }
        this.dateSelector = (DateSelector) bundle.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = (CalendarConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override // androidx.fragment.app.Fragment
    @NonNull
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Forward selection events to every registered callback
        return this.dateSelector.onCreateTextInputView(layoutInflater, viewGroup, bundle, this.calendarConstraints, new SelectionCallback<S>() {
            @Override
            public void onSelectionCleared() {
                for (SelectionCallback<S> callback : MaterialDatePickerFragment.this.callbacks) {
                    callback.onSelectionCleared();
                }
            }

            @Override
            public void onSelectionChanged(S s) {
                for (SelectionCallback<S> callback : MaterialDatePickerFragment.this.callbacks) {
                    callback.onSelectionChanged(s);
                }
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}

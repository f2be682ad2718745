/*
 * Routes clicks from the festival dialog's views by an integer action code fixed at construction,
 * casting target to XmasFestivalDialogFragment in each branch. Codes 0, 1 and 5 to 8 pass the
 * matching exchange view to handleExchangeClick, code 2 dismisses the dialog, and codes 3 and 4
 * notify the dialog's listener, dismiss, and log a click event tagged color or share. Any other
 * code throws.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.view.XmasFestivalExchangeView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Description: 节日相关的点击事件处理
 */
public final class FestivalClickListener implements View.OnClickListener {
    /**
     * Codes as assigned in the dialog's onViewCreated: 5 for exchangeView5, 6 for 50, 7 for 100, 8
     * for 150, 0 for 200, 1 for 250, 2 for the close icon, 3 for the first task button, 4 for the
     * share button.
     */
    public final int action;
    /**
     * Typed as Object; a target that is not an XmasFestivalDialogFragment fails with
     * ClassCastException when clicked.
     */
    public final Object target;

    public FestivalClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                XmasFestivalDialogFragment dialogFragment = (XmasFestivalDialogFragment) this.target;
                XmasFestivalExchangeView exchangeView = dialogFragment.exchangeView200;
                // Null means onViewCreated has not bound this tier; the Kotlin helper always
                // throws, so the throw null after it is never reached.
                if (exchangeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exchangeView200");
                    throw null;
                }
                XmasFestivalDialogFragment.handleExchangeClick(dialogFragment, exchangeView);

            }
            break;
            // Same flow as action 0, for the 250 tier.
            case 1: {
                XmasFestivalDialogFragment dialogFragment = (XmasFestivalDialogFragment) this.target;
                XmasFestivalExchangeView exchangeView = dialogFragment.exchangeView250;
                if (exchangeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exchangeView250");
                    throw null;
                }
                XmasFestivalDialogFragment.handleExchangeClick(dialogFragment, exchangeView);
            }
            break;
            // Allows state loss, so a click arriving after the activity saved its state does not
            // throw.
            case 2: {
                ((XmasFestivalDialogFragment) this.target).dismissAllowingStateLoss();
            }
            break;
            case 3: {
                XmasFestivalDialogFragment.FestivalActionListener listener = ((XmasFestivalDialogFragment) this.target).listener;
                // The listener is optional; without one the dialog still closes and the event is
                // still logged.
                if (listener != null) {
                    listener.onColorClick();
                }
                ((XmasFestivalDialogFragment) this.target).dismissAllowingStateLoss();

                AnalyticsReporter.Companion analytics = AnalyticsReporter.Companion;
                Bundle bundle = new Bundle();
                // The btn value tells this button apart within the shared click event; exchange
                // clicks put their token cost there instead.
                bundle.putString("btn", "color");
                analytics.logFirebaseEvent("ChristmasBonus_Window_onClick", bundle);
            }
            break;
            case 4: {
                XmasFestivalDialogFragment.FestivalActionListener listener = ((XmasFestivalDialogFragment) this.target).listener;
                if (listener != null) {
                    // Callback fires before dismissal, so the listener runs while the dialog is
                    // still attached.
                    listener.onShareClick();
                }
                ((XmasFestivalDialogFragment) this.target).dismissAllowingStateLoss();

                AnalyticsReporter.Companion analytics = AnalyticsReporter.Companion;
                Bundle bundle = new Bundle();
                bundle.putString("btn", "share");
                analytics.logFirebaseEvent("ChristmasBonus_Window_onClick", bundle);
            }
                break;
            // Codes 5 to 8 repeat the exchange flow for the four smaller tiers.
            case 5: {
                XmasFestivalDialogFragment dialogFragment = (XmasFestivalDialogFragment) this.target;
                XmasFestivalExchangeView exchangeView = dialogFragment.exchangeView5;
                if (exchangeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exchangeView5");
                    throw null;
                }
                XmasFestivalDialogFragment.handleExchangeClick(dialogFragment, exchangeView);
            }
            break;
            case 6: {
                XmasFestivalDialogFragment dialogFragment = (XmasFestivalDialogFragment) this.target;
                XmasFestivalExchangeView exchangeView = dialogFragment.exchangeView50;
                if (exchangeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exchangeView50");
                    throw null;
                }
                XmasFestivalDialogFragment.handleExchangeClick(dialogFragment, exchangeView);
            }
            break;
            case 7: {
                XmasFestivalDialogFragment dialogFragment = (XmasFestivalDialogFragment) this.target;
                XmasFestivalExchangeView exchangeView = dialogFragment.exchangeView100;
                if (exchangeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exchangeView100");
                    throw null;
                }
                XmasFestivalDialogFragment.handleExchangeClick(dialogFragment, exchangeView);
            }
            break;
            case 8: {
                XmasFestivalDialogFragment dialogFragment = (XmasFestivalDialogFragment) this.target;
                XmasFestivalExchangeView exchangeView = dialogFragment.exchangeView150;
                if (exchangeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exchangeView150");
                    throw null;
                }
                XmasFestivalDialogFragment.handleExchangeClick(dialogFragment, exchangeView);
            }
            break;
            // A code outside 0 to 8 raises a NullPointerException.
            default:
                throw null;
        }
    }
}

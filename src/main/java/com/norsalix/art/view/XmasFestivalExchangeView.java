package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalix.art.R;
import com.umeng.pro.ExchangeDescription;
import com.umeng.pro.XmasRewardRules;

/**
 * One exchange tier of the Christmas festival dialog. Its cost in tokens comes from the layout
 * (app:consumeCount); the hints and diamonds it grants are the tier's in XmasRewardRules, for
 * players with or without unlimited hints.
 */
public final class XmasFestivalExchangeView extends LinearLayout {
    private final int consumeCount;
    private final TextView costText;
    private final TextView rewardText;
    public int rewardHints;
    public int rewardDiamonds;
    /** What the tier pays to a player with unlimited hints, who gets diamonds only. */
    public int unlimitedHintsDiamonds;

    public XmasFestivalExchangeView(Context context) {
        this(context, null);
    }

    public XmasFestivalExchangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XmasFestivalExchangeView);
        try {
            consumeCount = ta.getInteger(R.styleable.XmasFestivalExchangeView_consumeCount, 0);
        } finally {
            ta.recycle();
        }
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        rewardText = new TextView(context);
        rewardText.setTextColor(Color.WHITE);
        rewardText.setGravity(Gravity.CENTER);
        addView(rewardText);
        costText = new TextView(context);
        costText.setTextColor(Color.parseColor("#FFD54F"));
        costText.setGravity(Gravity.CENTER);
        costText.setText(getResources().getString(R.string.festival_exchange_cost, consumeCount));
        addView(costText);
        ExchangeDescription unlimited = XmasRewardRules.Companion.getExchangeDescription(consumeCount, true);
        unlimitedHintsDiamonds = unlimited != null ? unlimited.diamondCount : 0;
        ExchangeDescription regular = XmasRewardRules.Companion.getExchangeDescription(consumeCount, false);
        if (regular != null) {
            rewardHints = regular.hintCount;
            rewardDiamonds = regular.diamondCount;
        }
        setIsUnlimitedHints(false);
    }

    public int getConsumeCount() {
        return consumeCount;
    }

    /** Shows what the tier pays: diamonds only with unlimited hints, else its hints and diamonds. */
    public void setIsUnlimitedHints(boolean unlimitedHints) {
        StringBuilder text = new StringBuilder();
        if (unlimitedHints) {
            text.append(getResources().getString(R.string.festival_exchange_diamonds, unlimitedHintsDiamonds));
        } else {
            if (rewardHints > 0) {
                text.append(getResources().getQuantityString(R.plurals.hint, rewardHints)).append(' ')
                        .append(getResources().getString(R.string.festival_exchange_hints, rewardHints));
            }
            if (rewardDiamonds > 0) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(getResources().getString(R.string.festival_exchange_diamonds, rewardDiamonds));
            }
        }
        rewardText.setText(text);
    }
}

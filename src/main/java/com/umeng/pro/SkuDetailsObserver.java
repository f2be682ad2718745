package com.umeng.pro;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.norsalix.art.R;

import java.util.HashMap;

/**
 * Fills the unlimited-hints offer's prices from the store's product details and, once they have
 * come, lets the purchase button through. The struck-through price is three times the price, or
 * the US text in US dollars or when formatting fails.
 */
public final class SkuDetailsObserver<T> implements Observer<HashMap<String, ProductDetail>> {
    public final UnlimitedHintsPromotionDialog dialog;

    public SkuDetailsObserver(UnlimitedHintsPromotionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(HashMap<String, ProductDetail> details) {
        dialog.purchaseStarted = false;
        ProductDetail detail = details != null ? details.get("9.99usd.unlimitedhints") : null;
        if (detail == null || dialog.getContext() == null) {
            return;
        }
        dialog.priceText.setText(detail.price);
        String original = "USD".equals(detail.currency) || detail.priceMicros == null
                ? ""
                : HintStoreBaseActivity.formatPrice(detail.priceMicros * 3L / 1_000_000f, detail.currency);
        dialog.originalPriceText.setText(TextUtils.isEmpty(original)
                ? dialog.getString(R.string.dss_special_sale_original_price_us) : original);
    }
}

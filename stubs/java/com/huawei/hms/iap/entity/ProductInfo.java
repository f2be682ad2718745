// Stand-in for HMS IAP's ProductInfo (not served): one product as the store describes it.
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private final String productId;
    private final int priceType;
    private final String price;
    private final String currency;
    private final String originalLocalPrice;
    private final long microsPrice;
    private final String subPeriod;

    /**
     * Carries only these seven fields; the HMS class also gives the product's name and
     * description.
     */
    public ProductInfo(String productId, int priceType, String price, String currency,
                       String originalLocalPrice, long microsPrice, String subPeriod) {
        this.productId = productId;
        this.priceType = priceType;
        this.price = price;
        this.currency = currency;
        this.originalLocalPrice = originalLocalPrice;
        this.microsPrice = microsPrice;
        this.subPeriod = subPeriod;
    }

    public String getProductId() {
        return productId;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getOriginalLocalPrice() {
        return originalLocalPrice;
    }

    public long getMicrosPrice() {
        return microsPrice;
    }

    public String getSubPeriod() {
        return subPeriod;
    }
}

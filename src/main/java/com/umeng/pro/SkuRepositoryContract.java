package com.umeng.pro;

import java.util.List;

/**
 * The product ids that a store helper asks its store about, and the key that store purchases
 * are checked with.
 */
public interface SkuRepositoryContract {
    /** The subscription ids. */
    List<String> getAllSkus();

    /** Every one-time product id. */
    List<String> getInAppSkus();

    /** The one-time products that are consumed once granted (hint and diamond packs). */
    List<String> getSubsSkus();

    String getPublicKey();
}

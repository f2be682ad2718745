package com.umeng.pro;

/**
 * The delegate of the store helpers (Google Play and Huawei): product ids in, results out.
 */
public interface IabDataSource extends SkuRepositoryContract, PurchaseRepositoryContract {
}

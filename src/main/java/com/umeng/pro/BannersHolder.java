package com.umeng.pro;

/**
 * Holds the single repository given at construction; the field is final and never reassigned.
 */
public final class BannersHolder {
    public final BannersRepository bannersRepository;

    public BannersHolder(BannersRepository bannersRepository) {
        pm4.d(bannersRepository, "bannersRepository");
        this.bannersRepository = bannersRepository;
    }
}

package com.umeng.pro;

/**
 * Listener to handle the load of the ConsentForm.
 */
public interface bf0 {
    /**
     * Receives the loaded form. No failure callback is declared here.
     */
    void onConsentFormLoadSuccess(ve0 consentForm);
}

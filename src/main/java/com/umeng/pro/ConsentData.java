/*
 * Exposes GDPR consent data as non-null values: the consent string, purpose and vendor strings,
 * and a SubjectToGdpr flag.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.gdpr.SubjectToGdpr;

public interface ConsentData {
    @NonNull
    String getConsentString();

    @NonNull
    String getPurposesString();

    @NonNull
    SubjectToGdpr getSubjectToGdpr();

    @NonNull
    String getVendorsString();
}

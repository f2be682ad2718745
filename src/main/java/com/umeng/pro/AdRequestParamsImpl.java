/*
 * Immutable request-parameter value holding one nullable id, built through the nested Builder,
 * which stores the id from setUBUniqueId and passes it to the constructor in build. Equality, hash
 * and string form all derive from that single id.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

import com.smaato.sdk.core.repository.AdRequestParams;

public final class AdRequestParamsImpl extends AdRequestParams {

    public final String ubUniqueId;

    public static final class Builder extends AdRequestParams.Builder {
        public String ubUniqueId;

        @Override // com.smaato.sdk.core.repository.AdRequestParams.Builder
        public final AdRequestParams build() {
            // Each call creates a new instance from the id set so far, so one builder can produce
            // several instances.
            return new AdRequestParamsImpl(this.ubUniqueId, (byte) 0);
        }

        @Override // com.smaato.sdk.core.repository.AdRequestParams.Builder
        public final AdRequestParams.Builder setUBUniqueId(@Nullable String str) {
            this.ubUniqueId = str;
            return this;
        }
    }

    @Override // com.smaato.sdk.core.repository.AdRequestParams
    @Nullable
    public final String getUBUniqueId() {
        return this.ubUniqueId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AdRequestParams) {
            String str = this.ubUniqueId;
            AdRequestParamsImpl other = (AdRequestParamsImpl) obj;
            // Two null ids compare equal, and a null id never equals a non-null one.
            if (str == null) {
                return other.ubUniqueId == null;
            }
            return str.equals(other.ubUniqueId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.ubUniqueId;
        // A null id hashes as 0, giving 0 ^ 1000003 = 1000003. Equal ids give equal hashes, which
        // matches equals.
        return (str == null ? 0 : str.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder a = StringUtils.newBuilder("AdRequestParams{UBUniqueId=");
        a.append(this.ubUniqueId);
        a.append("}");
        return a.toString();
    }

    public AdRequestParamsImpl(String str, byte b) {
        this.ubUniqueId = str;
    }
}

/*
 * A purchase record that Room stores in table iab_info under the text key sku_id, with LoganSquare
 * mapping the same four fields to matching JSON keys. Equality, hashing and toString each use all
 * four fields.
 */
package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@Entity(tableName = "iab_info")
@JsonObject
public final class IabInfo implements Serializable {
    /**
     * The key comes from the caller, since autoGenerate is off.
     */
    @JsonField(name = "sku_id")
    @ColumnInfo(name = "sku_id")
    @PrimaryKey(autoGenerate = false)
    @NonNull
    public String skuId;

    @JsonField(name = "purchase_token")
    @ColumnInfo(name = "purchase_token")
    @NonNull
    public String purchaseToken;

    @JsonField(name = "auto_renewing")
    @ColumnInfo(name = "auto_renewing")
    public int autoRenewing;

    @JsonField(name = "purchase_state")
    @ColumnInfo(name = "purchase_state")
    public int purchaseState;

    public IabInfo(@NonNull String skuId, @NonNull String purchaseToken, int autoRenewing, int purchaseState) {
        // Both strings are checked before any assignment, so null fails early, and the label used
        // for skuId is "id".
        Intrinsics.checkNotNullParameter(skuId, "id");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.skuId = skuId;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
        this.purchaseState = purchaseState;
    }

    /**
     * The mapper's parse starts from this object, so absent keys stay as empty text or 0.
     */
    public IabInfo() {
        this("", "", 0, 0);
    }

    public boolean equals(Object s) {
        if (this == s) return true;
        if (!(s instanceof IabInfo)) return false;
        IabInfo p = (IabInfo) s;
        // The strings are compared null-safely, because the public fields can be reassigned to
        // null.
        return Intrinsics.areEqual(this.skuId, p.skuId) &&
                Intrinsics.areEqual(this.purchaseToken, p.purchaseToken) &&
                this.autoRenewing == p.autoRenewing &&
                this.purchaseState == p.purchaseState;
    }

    public int hashCode() {
        String id = this.skuId;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String token = this.purchaseToken;
        // The result is ((sku hash * 31 + token hash) * 31 + autoRenewing) * 31 + purchaseState.
        // Empty strings with values 1 and 2 give (0 + 1) * 31 + 2 = 33.
        return ((result + (token != null ? token.hashCode() : 0)) * 31 + this.autoRenewing) * 31
                + this.purchaseState;
    }

    public String toString() {
        StringBuilder append = new StringBuilder("IabInfo(id=").append(this.skuId)
                .append(", purchaseToken=").append(this.purchaseToken).append(", autoRenewing=")
                .append(this.autoRenewing).append(", purchaseState=");
        return append.append(this.purchaseState).append(")").toString();
    }
}

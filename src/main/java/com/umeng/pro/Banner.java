/*
 * Defines a read-only view of a banner entry and an immutable record that implements it with value
 * equality. BannerRecord holds its seven constructor arguments in final fields, and every getter
 * returns one of them unchanged. equals and hashCode use the same seven fields, so records that
 * compare equal also hash alike. toString renders a multi-line dump whose margins are trimmed.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public interface Banner {

    /**
     * Value record for one banner, where url is the only reference field the constructor lets
     * through as null.
     */
    public static final class BannerRecord implements Banner {
        public final String bannerId;
        public final String title;
        public final long type;
        public final String bannerImage;
        public final String referenceKey;
        public final String url;
        public final long priority;

        /**
         * id, title, banner image and reference key go through Intrinsics.checkNotNullParameter with their names; url and the
         * two long fields have no such check.
         */
        public BannerRecord(String id, String title, long type, String bannerImage, String referenceKey, String url, long priority) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(bannerImage, "banner_img");
            Intrinsics.checkNotNullParameter(referenceKey, "reference_key");
            this.bannerId = id;
            this.title = title;
            this.type = type;
            this.bannerImage = bannerImage;
            this.referenceKey = referenceKey;
            this.url = url;
            this.priority = priority;
        }

        @Override
        public String getBannerImage() {
            return this.bannerImage;
        }

        @Override
        public String getReferenceKey() {
            return this.referenceKey;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BannerRecord)) {
                return false;
            }
            BannerRecord bannerRecord = (BannerRecord) o;
            // Compares all seven fields in declaration order and stops at the first mismatch;
            // Intrinsics.areEqual treats two nulls as equal, which matters mainly for url.
            return Intrinsics.areEqual((Object) this.bannerId, (Object) bannerRecord.bannerId) && Intrinsics.areEqual((Object) this.title, (Object) bannerRecord.title) && this.type == bannerRecord.type && Intrinsics.areEqual((Object) this.bannerImage, (Object) bannerRecord.bannerImage) && Intrinsics.areEqual((Object) this.referenceKey, (Object) bannerRecord.referenceKey) && Intrinsics.areEqual((Object) this.url, (Object) bannerRecord.url) && this.priority == bannerRecord.priority;
        }

        @Override
        public String getId() {
            return this.bannerId;
        }

        @Override
        public long getPriority() {
            return this.priority;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public long getType() {
            return this.type;
        }

        @Override
        public String getUrl() {
            return this.url;
        }

        @Override
        public int hashCode() {
            // Folds the fields in equals order with multiplier 31, and a null string adds 0.
            String str = this.bannerId;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.title;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            long j = this.type;
            String str3 = this.bannerImage;
            // A long is folded to an int as (int)(v ^ (v >>> 32)), so type 5 adds 5 and type 1L <<
            // 32 gives 0x100000001, which casts to 1.
            int hashCode3 = (((hashCode2 + ((int) (j ^ (j >>> 32)))) * 31) + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.referenceKey;
            int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
            String str5 = this.url;
            if (str5 != null) {
                i = str5.hashCode();
            }
            int i3 = (hashCode4 + i) * 31;
            long j2 = this.priority;
            return i3 + ((int) (j2 ^ (j2 >>> 32)));
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Each line begins with spaces and then '|'. trimMargin later removes everything up to
            // and including that pipe, and it drops the blank first and last lines.
            sb.append("\n    |BannerDb.Impl [\n    |  id: ");
            sb.append(this.bannerId);
            sb.append("\n    |  title: ");
            sb.append(this.title);
            sb.append("\n    |  type: ");
            sb.append(this.type);
            sb.append("\n    |  banner_img: ");
            sb.append(this.bannerImage);
            sb.append("\n    |  reference_key: ");
            sb.append(this.referenceKey);
            sb.append("\n    |  url: ");
            sb.append(this.url);
            sb.append("\n    |  priority: ");
            sb.append(this.priority);
            sb.append("\n    |]\n    ");
            // The result reads "BannerDb.Impl [", then indented lines such as "  id: x", and then
            // "]", with no leading or trailing newline.
            return StringsKt.trimMargin(sb.toString(), "|");
        }
    }

    /**
     * Each of these accessors is backed one-to-one by a BannerRecord field.
     */
    String getBannerImage();

    String getId();

    long getPriority();

    String getReferenceKey();

    String getTitle();

    long getType();

    String getUrl();
}

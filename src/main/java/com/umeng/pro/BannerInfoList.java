package com.umeng.pro;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Holds the banner list. It serializes as field 0, "banner_list", which is optional and falls back
 * to CollectionsKt.emptyList() when absent.
 */
public final class BannerInfoList {
    public final List<BannerInfo> bannerList;

    public BannerInfoList(List<BannerInfo> list) {
        Intrinsics.checkNotNullParameter(list, "bannerList");
        this.bannerList = list;
    }

    public static final class BannerInfoListSerializer implements yv4 {
        public static final BannerInfoListSerializer INSTANCE = new BannerInfoListSerializer();
        public static final pu4 descriptor;

        static {
            zw4 desc = new gx4("com.norsalix.art.common.domain.entities.BannerInfoList", INSTANCE, 1);
            desc.a("banner_list", true);
            descriptor = desc;
        }

        @Override
        public Object a(hu4 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            pu4 desc = descriptor;
            fu4 composite = decoder.a(desc);
            List list;
            int i;
            // Sequential mode reads field 0 once. Setting i to MAX_VALUE sets every presence bit,
            // so the constructor keeps the decoded list.
            if (composite.f()) {
                list = (List) composite.b(desc, 0, new iv4(BannerInfo.BannerInfoSerializer.INSTANCE));
                i = Integer.MAX_VALUE;
            } else {
                list = null;
                i = 0;
                // Reads field indices until -1. Any index other than 0 throws. A repeated index 0
                // merges into the list already read, because bit 0 is set.
                while (true) {
                    int index = composite.b(desc);
                    if (index == -1) {
                        break;
                    } else if (index != 0) {
                        throw new zu4(index);
                    } else {
                        iv4 listSerializer = new iv4(BannerInfo.BannerInfoSerializer.INSTANCE);
                        list = (List) ((i & 1) != 0 ? composite.a(desc, 0, listSerializer, list) : composite.b(desc, 0, listSerializer));
                        i |= 1;
                    }
                }
            }
            composite.a(desc);
            // Bit 0 of i records whether banner_list was seen. If it was not, the list becomes
            // CollectionsKt.emptyList().
            return new BannerInfoList(i, list);
        }

        @Override
        public Object a(hu4 decoder, Object obj) {
            BannerInfoList bannerInfoList = (BannerInfoList) obj;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(bannerInfoList, "old");
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            lb4.a(this, decoder);
            throw null;
        }

        @Override
        public ku4<?>[] b() {
            return new ku4[]{new iv4<>(BannerInfo.BannerInfoSerializer.INSTANCE)};
        }

        @Override
        public pu4 a() {
            return descriptor;
        }

        @Override
        public void a(ju4 encoder, Object obj) {
            BannerInfoList bannerInfoList = (BannerInfoList) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(bannerInfoList, "value");
            pu4 desc = descriptor;
            gu4 output = encoder.a(desc, new ku4[0]);
            Intrinsics.checkNotNullParameter(bannerInfoList, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // the default empty list is only written when the output asks for defaults
            if (!Intrinsics.areEqual(bannerInfoList.bannerList, CollectionsKt.emptyList()) || output.a(desc, 0)) {
                output.b(desc, 0, new iv4<>(BannerInfo.BannerInfoSerializer.INSTANCE), bannerInfoList.bannerList);
            }
            output.a(desc);
        }
    }

    public BannerInfoList() {
        this(null, 1);
    }

    /**
     * Here bit 0 set means "use the default". BannerInfoList() passes (null, 1) and so gets CollectionsKt.emptyList(),
     * not null.
     */
    public BannerInfoList(List bannerList, int i) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : bannerList);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BannerInfoList) && Intrinsics.areEqual(this.bannerList, ((BannerInfoList) obj).bannerList);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0.
        List<BannerInfo> list = this.bannerList;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return StringBuilders.of("BannerInfoList(bannerList=").append(this.bannerList).append(")").toString();
    }

    /**
     * Here bit 0 has the opposite sense: set means the list was decoded and is kept.
     */
    public BannerInfoList(int i, List list) {
        if ((i & 1) != 0) {
            this.bannerList = list;
        } else {
            this.bannerList = CollectionsKt.emptyList();
        }
    }
}

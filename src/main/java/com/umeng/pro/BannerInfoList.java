/*
 * Immutable holder for a list of BannerInfo that kotlinx.serialization reads and writes through
 * the nested generated serializer. On the read side, deserialize records in a bit mask which
 * elements it decoded and hands that mask to the (int, List) constructor, which keeps or replaces
 * the list. The write side uses the descriptor's single element and the same BannerInfo list
 * serializer. The no-arg constructor goes through the (List, int) constructor, where a set bit 0
 * means the opposite: take the default.
 */
package com.umeng.pro;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Holds the banner list. It serializes as field 0, "banner_list", which is optional and falls back
 * to CollectionsKt.emptyList() when absent.
 */
public final class BannerInfoList {
    public final List<BannerInfo> bannerList;

    public BannerInfoList(List<BannerInfo> list) {
        // A null list is rejected with an exception before assignment, so instances built here
        // never hold null.
        Intrinsics.checkNotNullParameter(list, "bannerList");
        this.bannerList = list;
    }

    public static final class BannerInfoListSerializer implements GeneratedSerializer {
        /**
         * INSTANCE is declared before the static block, so it is already non-null when the
         * descriptor below is given it as its serializer.
         */
        public static final BannerInfoListSerializer INSTANCE = new BannerInfoListSerializer();
        public static final SerialDescriptor descriptor;

        static {
            // The last argument is the element count and must match the single addElement call
            // below.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.norsalix.art.common.domain.entities.BannerInfoList", INSTANCE, 1);
            // Passing true marks the element optional, so input that omits it decodes without a
            // missing-field error.
            desc.addElement("banner_list", true);
            descriptor = desc;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            List list;
            int i;
            // In sequential mode the format promises every element in order, so element 0 is read
            // once with no loop, and the all-ones mask marks it as present.
            if (composite.decodeSequentially()) {
                list = (List) composite.decodeSerializableElement(desc, 0, new ArrayListSerializer(BannerInfo.BannerInfoSerializer.INSTANCE), null);
                i = Integer.MAX_VALUE;
            } else {
                list = null;
                i = 0;
                while (true) {
                    // A return of -1 means the structure has no more elements.
                    int index = composite.decodeElementIndex(desc);
                    if (index == -1) {
                        break;
                    } else if (index != 0) {
                        // Only index 0 exists in the descriptor, so any other index is an error
                        // rather than being skipped.
                        throw new UnknownFieldException(index);
                    } else {
                        ArrayListSerializer listSerializer = new ArrayListSerializer(BannerInfo.BannerInfoSerializer.INSTANCE);
                        // On a repeated banner_list, the list decoded so far is passed as the old
                        // value; the first occurrence passes null.
                        list = (List) ((i & 1) != 0 ? composite.decodeSerializableElement(desc, 0, listSerializer, list) : composite.decodeSerializableElement(desc, 0, listSerializer, null));
                        i |= 1;
                    }
                }
            }
            // endStructure must run after the last element is read and before the result is built.
            composite.endStructure(desc);
            // Bit 0 of i records whether banner_list was seen. If it was not, the list becomes
            // CollectionsKt.emptyList().
            return new BannerInfoList(i, list);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One child serializer per descriptor element, in the same order as the elements.
            return new KSerializer[]{new ArrayListSerializer<>(BannerInfo.BannerInfoSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // The cast runs before the null checks, so a value of another type fails with
            // ClassCastException first.
            BannerInfoList bannerInfoList = (BannerInfoList) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(bannerInfoList, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(bannerInfoList, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // the default empty list is only written when the output asks for defaults
            if (!Intrinsics.areEqual(bannerInfoList.bannerList, CollectionsKt.emptyList()) || output.shouldEncodeElementDefault(desc, 0)) {
                output.encodeSerializableElement(desc, 0, new ArrayListSerializer<>(BannerInfo.BannerInfoSerializer.INSTANCE), bannerInfoList.bannerList);
            }
            output.endStructure(desc);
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
            // Equality compares only the list contents, via a null-tolerant equals.
            return (obj instanceof BannerInfoList) && Intrinsics.areEqual(this.bannerList, ((BannerInfoList) obj).bannerList);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<BannerInfo> list = this.bannerList;
        // A null list hashes to 0, matching equals, which treats two null lists as equal.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("BannerInfoList(bannerList=").append(this.bannerList).append(")").toString();
    }

    /**
     * Used by deserialize: a set bit 0 keeps the decoded list, so the sequential path's mask of
     * Integer.MAX_VALUE always keeps it.
     */
    public BannerInfoList(int i, List list) {
        if ((i & 1) != 0) {
            this.bannerList = list;
        } else {
            this.bannerList = CollectionsKt.emptyList();
        }
    }
}

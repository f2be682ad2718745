/*
 * Reads banner rows through SqlDelight and turns them into BannerInfo objects. The query holder is
 * built lazily on the first getDatabase call, from whatever the public driver field holds at that
 * moment; that field starts as SqlDriverHolder.driver, captured at construction. queryAll runs the
 * getConfigFlow query and passes every cursor row through the query's mapper. It closes the cursor
 * whether the read succeeds or fails, then copies each Banner into a BannerInfo.
 */
package com.umeng.pro;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;

public final class DatabaseRepository {
    /**
     * Copied once at construction and may be null; queryAll handles null by returning an empty
     * list, while getDatabase answers it with an IllegalArgumentException.
     */
    public SqlDriver driver = SqlDriverHolder.driver;

    /**
     * Created by LazyKt.lazy, so the factory runs at most once. In Kotlin's default synchronized
     * mode, the resulting holder is shared across threads.
     */
    public final Lazy database$delegate;

    public DatabaseRepository() {
        /** Builds the queries object from the current driver on first use. */
        final class LambdaDatabaseFactory_0 extends Lambda implements Function0 {
            public LambdaDatabaseFactory_0() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The field is read at first use, not at construction, so reassigning driver after
                // the first getDatabase call has no effect on the cached holder.
                SqlDriver driver = DatabaseRepository.this.driver;
                if (driver == null) {
                    throw new IllegalArgumentException("No SqlDriver found!".toString());
                }
                if (Database.Companion == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(driver, "driver");
                Intrinsics.checkNotNullParameter(Reflection.getOrCreateKotlinClass(Database.class), "$this$newInstance");
                Intrinsics.checkNotNullParameter(driver, "driver");
                return new DatabaseImpl(driver).getConfigHolder();
            }
        }
        Lazy b = LazyKt.lazy(new LambdaDatabaseFactory_0());
        database$delegate = b;
    }

    public final ConfigHolder getDatabase() {
        return (ConfigHolder) database$delegate.getValue();
    }

    public final List<BannerInfo> queryAll() {
        // With no driver, returns CollectionsKt.emptyList() instead of building the database, which would throw.
        if (driver == null) {
            return CollectionsKt.emptyList();
        }
        Query<Banner> query = getDatabase().getConfigFlow();
        if (query == null) {
            throw null;
        }
        ArrayList arrayList = new ArrayList<>();
        SqlCursor open = query.execute();
        try {
            while (open.next()) {
                arrayList.add(query.getMapper().invoke(open));
            }
        } catch (Throwable e) {
            ByteRangeCloser.closeWith(open, e);
            throw e;
        }
        // On the success path the cursor closes with no pending cause, so a failure while closing
        // is thrown directly.
        CloseableKt.closeFinally((Closeable) open, (Throwable) null);
        ArrayList<BannerInfo> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Banner baseConfigEntity : (ArrayList<Banner>) arrayList) {
            // Type and priority are narrowed from long to int, so values outside the int range
            // wrap.
            arrayList2.add(new BannerInfo(baseConfigEntity.getId(), baseConfigEntity.getTitle(), (int) baseConfigEntity.getType(), baseConfigEntity.getBannerImage(), baseConfigEntity.getReferenceKey(), baseConfigEntity.getUrl(), (int) baseConfigEntity.getPriority()));
        }
        return arrayList2;
    }

    /** Closes the cursor, attaching any close failure to the pending error. */
    private static final class ByteRangeCloser {
        static void closeWith(SqlCursor cursor, Throwable cause) {
            CloseableKt.closeFinally(cursor, cause);
        }
    }
}

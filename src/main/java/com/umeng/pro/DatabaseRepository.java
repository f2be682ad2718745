package com.umeng.pro;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseRepository {
    /**
     * Read from SqlDriverHolder once, at construction. Later changes to the holder are not seen by
     * this repository.
     */
    public rm3 driver = SqlDriverHolder.driver;

    public final fj4 database$delegate;

    public DatabaseRepository() {
        /** Builds the queries object from the current driver on first use. */
        final class LambdaDatabaseFactory_0 extends qm4 implements kl4 {
            public LambdaDatabaseFactory_0() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Throws if there is no driver, so getDatabase must not be reached without one.
                // queryAll checks this first.
                rm3 driver = DatabaseRepository.this.driver;
                if (driver == null) {
                    throw new IllegalArgumentException("No SqlDriver found!".toString());
                }
                if (Database.Companion == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(driver, "driver");
                Intrinsics.checkNotNullParameter(bn4.a(Database.class), "$this$newInstance");
                Intrinsics.checkNotNullParameter(driver, "driver");
                return new DatabaseImpl(driver).getConfigHolder();
            }
        }
        fj4 b = lb4.b(new LambdaDatabaseFactory_0());
        database$delegate = b;
    }

    public final ConfigHolder getDatabase() {
        return (ConfigHolder) database$delegate.getValue();
    }

    public final List<BannerInfo> queryAll() {
        // With no driver, returns ck4.a instead of building the database, which would throw.
        if (driver == null) {
            return ck4.a;
        }
        hm3 query = getDatabase().getConfigFlow();
        if (query == null) {
            throw null;
        }
        ArrayList arrayList = new ArrayList<>();
        im3 sessionState = (im3) query;
        qm3 open = sessionState.e.a(sessionState.d, sessionState.h, 0, null);
        // On failure the cursor is closed with the error attached and the error is rethrown. On
        // success it is closed after the loop with no cause.
        try {
            while (open.next()) {
                arrayList.add(query.c.invoke(open));
            }
        } catch (Throwable e) {
            ByteRangeCloser.closeWith(open, e);
            throw e;
        }
        lb4.a((Closeable) open, (Throwable) null);
        // Maps rows to BannerInfo in query order. Type and priority are narrowed to int with a
        // cast.
        ArrayList<BannerInfo> arrayList2 = new ArrayList<>(lb4.a(arrayList, 10));
        for (Banner baseConfigEntity : (ArrayList<Banner>) arrayList) {
            arrayList2.add(new BannerInfo(baseConfigEntity.getId(), baseConfigEntity.getTitle(), (int) baseConfigEntity.getType(), baseConfigEntity.getBannerImage(), baseConfigEntity.getReferenceKey(), baseConfigEntity.getUrl(), (int) baseConfigEntity.getPriority()));
        }
        return arrayList2;
    }

    /** Closes the cursor, attaching any close failure to the pending error. */
    private static final class ByteRangeCloser {
        static void closeWith(qm3 cursor, Throwable cause) {
            lb4.a(cursor, cause);
        }
    }
}

/*
 * Registers query lists with a database schema by numeric identifier, or notifies the queries
 * right away when the driver has no schema.
 */
package com.umeng.pro;

import java.util.List;
import java.util.Map;

public abstract class QueryRegistrar {

    public final SqlDatabase driver;

    public QueryRegistrar(SqlDatabase driver) {
        Intrinsics.checkParameterIsNotNull(driver, "driver");
        this.driver = driver;
    }

    public final void registerQueryList(int identifier, Thunk<? extends List<? extends NotifiableQuery<?>>> queryList) {
        Intrinsics.checkParameterIsNotNull(queryList, "queryList");
        SqlSchema schema = this.driver.getSchema();
        if (schema != null) {
            // The first list registered under an identifier is kept; later calls with the same one
            // are ignored.
            if (!schema.getQueryFuncs().containsKey(Integer.valueOf(identifier))) {
                Map map = schema.getQueryFuncs();
                // the query list is kept per thread until the transaction notifies it
                ThreadLocal local = new ThreadLocal();
                local.set(queryList);
                map.put(Integer.valueOf(identifier), new ThreadLocalRef(local));
            }
        } else {
            // The thunk runs now, so every query it returns is told of a change at once.
            for (NotifiableQuery<?> query : queryList.invoke()) {
                query.notifyChanged();
            }
        }
    }
}

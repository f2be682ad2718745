/*
 * Base for data sources in four abstract kinds: byte arrays, empty, writers that fill a
 * WriteChannel and report through a ResultCallback, and void. Defaults give no details and no
 * timestamp, and getServices returns the shared AppServices.Companion.service.
 */
package com.umeng.pro;

public abstract class DataSourceBase {
    public DataDetails getDetails() {
        return null;
    }
    public Long getTimestamp() {
        return null;
    }
    public AppServices getServices() {
        AppServices.Companion companion = AppServices.instance;
        if (companion != null) {
            return AppServices.Companion.service;
        }
        // Only reached if AppServices.instance is null; throwing null raises NullPointerException.
        throw null;
    }

    public DataSourceBase() {

    }

    public DataSourceBase(ConstructorMarker marker) {
    }

    public static abstract class BytesSource extends DataSourceBase {
        public BytesSource() {
            // Subclasses use the marker constructor with null; the marker is not read.
            super(null);
        }

        public abstract byte[] toBytes();
    }

    public static abstract class EmptySource extends DataSourceBase {
        public EmptySource() {
            super(null);
        }
    }

    public static abstract class SuspendSource extends DataSourceBase {
        public SuspendSource() {
            super(null);
        }

        public abstract Object fetch(WriteChannel writeChannel, ResultCallback<? super UnitValue> continuation);
    }

    public static abstract class VoidSource extends DataSourceBase {
        public VoidSource() {
            super(null);
        }
    }
}

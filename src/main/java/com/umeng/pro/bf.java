package com.umeng.pro;

import java.util.List;

public class bf {

    /**
     * Created once per instance by e8.a. Being final, it is never reassigned.
     */
    public final List<a> a = e8.a();

    public interface a {
        void a(bc item);
    }
}

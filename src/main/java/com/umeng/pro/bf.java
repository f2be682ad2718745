package com.umeng.pro;

import java.util.List;
import java.util.ArrayList;

public class bf {

    /**
     * Created once per instance. Being final, it is never reassigned.
     */
    public final List<a> a = new ArrayList<>();

    public interface a {
        void a(bc item);
    }
}

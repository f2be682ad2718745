/*
 * Combines the component and scope interfaces and adds access to a delegate and to options.
 */
package com.umeng.pro;

public interface ServiceBundle extends ServiceComponent, ServiceScope {
    ServiceDelegate getDelegate();

    ServiceOptions getOptions();
}

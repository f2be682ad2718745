/*
 * Named marker whose toString renders as Phase('name'); a phase named Send prints Phase('Send').
 */
package com.umeng.pro;

public final class Phase {

    public final String name;

    public Phase(String name) {
        Intrinsics.d(name, "name");
        this.name = name;
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(StringUtils.builder("Phase('"), this.name, "')");
    }
}

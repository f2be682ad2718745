/*
 * Graph node wrapping one component, with a set of nodes it depends on and a set of nodes that
 * depend on it; neither set is filled here.
 */
package com.umeng.pro;

import java.util.HashSet;
import java.util.Set;

public class DependencyNode {
    public final Component2<?> component;
    public final Set<DependencyNode> dependencies = new HashSet<>();
    public final Set<DependencyNode> dependents = new HashSet<>();

    public DependencyNode(Component2<?> component) {
        this.component = component;
    }

    /**
     * Leaf means nothing depends on this node, even if it has dependencies of its own.
     */
    public boolean isLeaf() {
        return dependents.isEmpty();
    }
}

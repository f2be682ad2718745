/*
 * Base for suspend lambdas that carries a fixed arity; when it has no completion it renders
 * through the reflection factory's lambda text, otherwise it uses the continuation's own toString.
 */
package com.umeng.pro;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionWithArity<Object> {
    public final int arity;

    public SuspendLambda(int arity) {
        this(arity, null);
    }

    public int getArity() {
        return this.arity;
    }

    public String toString() {
        // Only a lambda not yet bound to a completion uses the lambda rendering.
        if (getCompletion() == null) {
            String rendered = ReflectionRegistry.factory.renderLambdaToString(this);
            return rendered;
        }
        return super.toString();
    }

    public SuspendLambda(int arity, Continuation2<Object> completion) {
        super(completion);
        this.arity = arity;
    }
}

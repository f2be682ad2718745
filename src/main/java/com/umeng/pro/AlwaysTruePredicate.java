/*
 * Shared singleton predicate that casts each argument to AdMarkup and then accepts it; a
 * non-AdMarkup argument throws ClassCastException instead.
 */
package com.umeng.pro;

import com.smaato.sdk.ub.AdMarkup;
import com.smaato.sdk.util.Predicate;

public final class AlwaysTruePredicate implements Predicate {

    public static final AlwaysTruePredicate instance = new AlwaysTruePredicate();

    private AlwaysTruePredicate() {
    }

    @Override
    public final boolean test(Object o) {
        AdMarkup adMarkup = (AdMarkup) o;
        return true;
    }
}

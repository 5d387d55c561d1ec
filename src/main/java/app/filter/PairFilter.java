/*
 * Implements Checker.Equality by handing each key and value pair to FilterRules.matches, together
 * with the negate flag and the two matchers fixed at construction.
 */
package app.filter;

import check.Checker;

import matching.Matcher;

import types.Node;

class PairFilter implements Checker.Equality {
    private final boolean negate;
    private final Matcher first;
    private final Matcher second;

    public PairFilter(boolean negate, Matcher first, Matcher second) {
        this.negate = negate;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean areEqual(Node key, Node value) {
        // The result comes wholly from FilterRules.matches, and no state changes between calls.
        return FilterRules.matches(this.negate, this.first, this.second, key, value);
    }
}

// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.core.request;

import java.util.ArrayList;
import java.util.List;

/** Paging and filter rules of a list request; rules are {field, operator, value}. */
public class QBRequestGetBuilder {
    private int limit;
    private int skip;
    private final List<Object[]> rules = new ArrayList<>();

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void addRule(String field, String operator, Object value) {
        rules.add(new Object[]{field, operator, value});
    }

    public int getLimit() {
        return limit;
    }

    public int getSkip() {
        return skip;
    }

    public List<Object[]> getRules() {
        return rules;
    }
}

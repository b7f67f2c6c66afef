/*
 * Content filter that accepts every quote, shared as ActivityIndicatorPanel.ACCEPT_ALL.
 */
package feature.activityindicator;

import jclient.Quote;

import jutils.Filter;

final class AcceptAllFilter implements Filter<Quote> {
    @Override // jutils.Filter
    public boolean accept(Quote item) {
        return true;
    }
}

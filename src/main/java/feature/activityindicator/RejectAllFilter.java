/*
 * Rejects every quote; a model given REJECT_ALL never subscribes and stays at zero.
 */
package feature.activityindicator;

import jclient.Quote;

import jutils.Filter;

final class RejectAllFilter implements Filter<Quote> {
    @Override // jutils.Filter
    public boolean accept(Quote item) {
        return false;
    }
}

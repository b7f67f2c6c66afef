package feature.partitions;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

import jutils.async.Request;

import trader.common.data.DataCache;

/**
 * The NAV of the accounts as the portfolio analytics service sums it, one request per account
 * spec.
 */
public class BenchmarkNavCache extends DataCache<AccountSpec, Double> {

    @Override
    protected Request<Double> createRequest(AccountSpec spec) {
        return new BenchmarkRequest(this, spec, null);
    }

    /** The NAV of the account arrived. */
    void deliver(AccountSpec spec, Double nav) {
        setValue(spec, nav);
    }

    /** The NAV of the account could not be had. */
    void deliver(AccountSpec spec, Throwable error) {
        setError(spec, error);
    }

    static AppContext application() {
        return getContext();
    }
}

/*
 * One stage of the chain built by ContractExpander. It appends the list it receives to the shared
 * contracts list, then requests its own partial objects by instrument kind: filtered by expiry and
 * strike for options, by expiry for futures, and item by item for underlyings. In each case the
 * next callback is passed on. A null list, or an instrument of none of these kinds, skips the
 * request and calls next with null.
 */
package feature.derivatives;

import java.util.Collection;
import java.util.List;

import jalrotor.models.Callback;

import jfix.InstrumentDetails;

import elrelin.SecDefList;

import jutils.ErrorLog;

/**
 * adds the expanded legs and requests the full content for the partial objects.
 */
final class ExpansionTask implements Callback<SecDefList> {

    final List contracts;
    final InstrumentDetails key;
    final Collection partials;
    final DerivativesService fetcher;
    final ExpiryRange expiry;
    final StrikePriceRange resolver;
    final Callback next;

    ExpansionTask(List contracts, InstrumentDetails key,
            Collection partials, DerivativesService fetcher,
            ExpiryRange expiry, StrikePriceRange resolver,
            Callback next) {
        this.contracts = contracts;
        this.key = key;
        this.partials = partials;
        this.fetcher = fetcher;
        this.expiry = expiry;
        this.resolver = resolver;
        this.next = next;
    }

    @Override
    public void execute(SecDefList other) {
        // A null list is passed straight to the next stage, and nothing is added or requested.
        if (other == null) {
            next.execute(null);
            return;
        }
        final int size = other.size();

        if (size > 0) {
            ErrorLog.info("" + other.size() + " legs were expanded");
        }
        contracts.addAll(other);
        // Options are checked first, then futures, then underlyings, so a key that answers true to
        // several checks takes the first matching branch.
        if (key.isOption()) {
            ErrorLog.info(
                    "Requesting full option content for " + partials.size()
                            + " partial option objects ");
            fetcher.requestFiltered(partials, key, expiry,
                    resolver, next);
            return;
        }
        if (key.isFuture()) {
            ErrorLog.info(
                    "Requesting full future content for " + partials.size()
                            + " partial futures objects ");
            fetcher.requestByExpiry(partials, expiry, next);
            return;
        }
        if (key.isUnderlying()) {
            ErrorLog.info("Requesting full underlying content for "
                    + partials.size() + " partial underlying object(s) ");
            fetcher.requestItems(partials, next);
            return;
        }
        next.execute(null);
    }
}

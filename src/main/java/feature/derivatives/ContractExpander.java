/*
 * Expands partial contract specs into full security definitions through a chain of asynchronous
 * callbacks. The specs are grouped by instrument details, and one ExpansionTask per group is
 * linked so that each task stores the list handed to it in the shared result and then requests its
 * own group, passing the next callback on. A LegAccumulator closes the chain and gives the shared
 * result to the caller's callback. All groups are given the same expiry range, taken from the full
 * collection of specs.
 */
package feature.derivatives;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jalrotor.models.Callback;
import jalrotor.models.Callbacks;

import jfix.InstrumentDetails;

import elrelin.SecDefList;
import elrelin.SecDef;

import optionmodel.Expiry;

/**
 * contract expander
 * this class expands a list of partial contract objects to full derivative objects
 */
@SuppressWarnings("javadoc")
public class ContractExpander {

    /**
     * groups contract objects by their instrument details.
     */
    private static Map<InstrumentDetails, DerivativeList> groupByContract(
            Collection<ContractSpec> objects) {
        // A TreeMap needs InstrumentDetails to be comparable. Specs whose details compare as equal
        // fall into the same group, and the groups are iterated in ascending key order.
        Map<InstrumentDetails, DerivativeList> grouped = new TreeMap<>();
        for (ContractSpec obj : objects) {
            DerivativeList list = grouped.get(obj.getDetails());
            if (list == null) {
                list = new DerivativeList();
                grouped.put(obj.getDetails(), list);
            }
            list.add(obj);
        }
        return grouped;
    }

    /**
     * creates the callback that expands a single group.
     */
    private static Callback<SecDefList> expandGroup(Collection<ContractSpec> group,
            InstrumentDetails instrument, StrikePriceRange strikes, ExpiryRange range,
            DerivativesService fetcher, List<SecDef> contracts,
            Callback<SecDefList> next) {
        Callback<SecDefList> callback = new ExpansionTask(
                contracts, instrument, group, fetcher, range, strikes, next);
        return Callbacks.wrap(callback);
    }

    private static ExpiryRange expiryRange(Collection<ContractSpec> items) {
        Expiry min = null;
        Expiry max = null;

        // With an empty collection the range is ALL. Otherwise min and max start at the first
        // item's expiry. A null expiry is skipped unless min or max is still null, in which case
        // it is taken over. For example, expiries null, March, January give min null then March
        // then January, and max null then March, so the range is January to March. If every expiry
        // is null, both ends are null.
        if (items.size() > 0) {
            min = items.iterator().next().getExpiry();
            max = items.iterator().next().getExpiry();
            for (ContractSpec item : items) {
                if (min != null) {
                    if (item.getExpiry() != null) {
                        if (item.getExpiry().isBefore(min)) {
                            min = item.getExpiry();
                        }
                    }
                } else {
                    min = item.getExpiry();
                }
                if (max != null) {
                    if (item.getExpiry() != null) {
                        if (item.getExpiry().isAfter(max)) {
                            max = item.getExpiry();
                        }
                    }
                } else {
                    max = item.getExpiry();
                }
            }
        } else {
            return ExpiryRange.ALL;
        }
        return new ExpiryRange(min, max);
    }

    /**
     * expands the contracts using the strike range of the given contracts.
     */
    public static void expandContracts(DerivativesService fetcher,
            Collection<ContractSpec> contracts, Callback<SecDefList> cb) {
        // The strike range is derived from the contracts themselves through
        // StrikePriceRange.rangeOfItems.
        expandContracts(fetcher, contracts, StrikePriceRange.rangeOfItems(contracts), cb);
    }

    public static void expandContracts(DerivativesService fetcher,
            Collection<ContractSpec> contracts, StrikePriceRange range,
            Callback<SecDefList> cb) {
        final Map<InstrumentDetails, DerivativeList> groupedObjects = groupByContract(contracts);
        final SecDefList result = new SecDefList();
        final Callback<SecDefList> end = new LegAccumulator(result, cb);
        // The chain is built backwards from the accumulator. Each iteration wraps the previous
        // callback, so the last group in key order runs first and the first group runs just before
        // the accumulator.
        Callback<SecDefList> next = end;

        for (Map.Entry<InstrumentDetails, DerivativeList> entry : groupedObjects.entrySet()) {
            // The expiry range is recomputed over the full collection on every iteration, so each
            // group receives the same range.
            next = expandGroup(entry.getValue(), entry.getKey(), range,
                    expiryRange(contracts), fetcher, result, next);
        }
        // Starting with an empty list means the first task adds nothing to the result. With no
        // contracts there are no groups, so the accumulator runs at once and the callback receives
        // an empty list.
        next.execute(new SecDefList()); // start the process
    }
}

/*
 * Turns contract specs into request legs and picks specs out of a sorted set. route buckets the
 * specs that pass their content-status query by underlying, then by instrument detail, then by
 * expiry key. It then registers one or more legs per bucket on a new DerivativesRequestTracker and
 * calls requestAll once. The leg shape depends on the detail: grouped details are split per expiry
 * (STOCK also per code and exchange), OPTION gets one leg per expiry, and the rest get one leg per
 * expiry and code. The three select methods copy the input into a TreeSet, scan it in order and
 * apply every filter through matchesAll.
 */
package feature.derivatives;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import jalrotor.models.Callback;

import jclient.Leg;

import jfix.InstrumentDetails;

import elrelin.SecDefList;

import jutils.ErrorLog;

/**
 * Groups contract specs into request legs and selects specs by range and filters.
 */
public class DerivativeGrouping {

    /**
     * All legs are registered before requestAll runs. The tracker receives the whole specs
     * collection, including specs that were skipped during grouping.
     */
    static void route(final ContractCache listener, final Collection<ContractSpec> specs,
            Callback<SecDefList> targetRate) {
        // Underlying maps to detail, then to expiry key, then to a sorted set. Only the innermost
        // map is a TreeMap, so expiries are visited in key order while underlyings and details
        // come in HashMap order.
        final Map<String, Map<InstrumentDetails, Map<String, SortedSet<ContractSpec>>>> grouping = new HashMap<String, Map<InstrumentDetails, Map<String, SortedSet<ContractSpec>>>>();
        Map<InstrumentDetails, Map<String, SortedSet<ContractSpec>>> levels;
        Map<String, SortedSet<ContractSpec>> groups;
        SortedSet<ContractSpec> bucket;
        String expiry;
        for (ContractSpec next : specs) {
            // A spec whose query() is false gets no bucket and so no leg.
            if (!next.getContentStatus().query())
                continue;

            levels = grouping.get(next.getUnderlying());
            if (levels == null) {
                levels = new HashMap<InstrumentDetails, Map<String, SortedSet<ContractSpec>>>();
                grouping.put(next.getUnderlying(), levels);
            }

            groups = levels.get(next.getDetails());
            if (groups == null) {
                groups = new TreeMap<String, SortedSet<ContractSpec>>();
                levels.put(next.getDetails(), groups);
            }

            // Every spec with no expiry shares one bucket under the empty-string key.
            expiry = next.getExpiry() == null ? "" : next.getExpiry().getYyyymmdd();
            bucket = groups.get(expiry);
            if (bucket == null) {
                bucket = new TreeSet<ContractSpec>();
                groups.put(expiry, bucket);
            }

            // The TreeSet orders by ContractSpec's own comparison, so two specs that compare equal
            // leave one entry.
            bucket.add(next);
        }

        final DerivativesRequestTracker tracker = new DerivativesRequestTracker(listener, specs,
                targetRate);

        for (Map<InstrumentDetails, Map<String, SortedSet<ContractSpec>>> group: grouping.values()) { // by underlying
            for (Entry<InstrumentDetails, Map<String, SortedSet<ContractSpec>>> product: group.entrySet()) { // by detail
                // isGrouped is tested first, so a grouped OPTION detail goes to emitGroups, not
                // emitAll.
                if (product.getKey().isGrouped())
                    emitGroups(product.getValue(), tracker);
                else if (product.getKey() == InstrumentDetails.OPTION)
                    emitAll(product.getValue(), tracker);
                else
                    emitOther(product.getValue(), tracker);

            }
        }

        tracker.requestAll();

    }

    /**
     * Handles one leg group per expiry bucket. The first spec's detail decides whether the bucket
     * is split further.
     */
    private static void emitGroups(Map<String, SortedSet<ContractSpec>> expiries,
            DerivativesRequestTracker tracker) {
        for (Entry<String, SortedSet<ContractSpec>> expiry: expiries.entrySet()) {
            /* Only STOCK groups are spread by code and exchange. */
            SortedSet<ContractSpec> temp = expiry.getValue();
            // A bucket is created only when a spec is added to it, so first() always has an
            // element here.
            if (temp.first().getDetails() != InstrumentDetails.STOCK) {
                emitLeg(tracker, expiry.getValue(), expiry.getKey(), "", "");
            } else {
                // A STOCK bucket holding codes A and B, each on exchanges X and Y, gives four
                // legs, each carrying its own code and exchange.
                for (Entry<String, SortedSet<ContractSpec>> cluster: groupByCode(expiry.getValue()).entrySet()) {
                    for (Entry<String, SortedSet<ContractSpec>> exch: groupByUnderlying(cluster.getValue()).entrySet()) {
                        emitLeg(tracker, exch.getValue(), expiry.getKey(), cluster.getKey(), exch.getKey());
                    }
                }
            }
        }
    }

    /**
     * Keys come from getExchange(), not the underlying. Each subset stays a TreeSet, so emitLeg's
     * first() and last() still follow the spec ordering.
     */
    private static Map<String, SortedSet<ContractSpec>> groupByUnderlying(
            SortedSet<ContractSpec> specs) {
        final Map<String, SortedSet<ContractSpec>> result = new HashMap<String, SortedSet<ContractSpec>>();
        SortedSet<ContractSpec> group;
        for (ContractSpec spec : specs) {
            group = result.get(spec.getExchange());
            if (group == null) {
                group = new TreeSet<ContractSpec>();
                result.put(spec.getExchange(), group);
            }

            group.add(spec);
        }
        return result;
    }

    /**
     * Splits specs by getCode(). Map order is unspecified, so legs for different codes are emitted
     * in no fixed order.
     */
    private static Map<String, SortedSet<ContractSpec>> groupByCode(SortedSet<ContractSpec> specs) {
        final Map<String, SortedSet<ContractSpec>> result = new HashMap<String, SortedSet<ContractSpec>>();
        SortedSet<ContractSpec> group;
        for (ContractSpec spec : specs) {
            group = result.get(spec.getCode());
            if (group == null) {
                group = new TreeSet<ContractSpec>();
                result.put(spec.getCode(), group);
            }

            group.add(spec);
        }
        return result;
    }

    /**
     * Builds one leg from a non-empty set. The first and last specs in set order supply the min
     * and max strike. The exchange is set only for strike-bearing types with a non-empty exchange.
     */
    private static void emitLeg(DerivativesRequestTracker tracker, SortedSet<ContractSpec> specs,
            String expiry, String code, String exchange) {
        ContractSpec nearest = specs.first();
        ContractSpec farthest = specs.last();
        InstrumentDetails type = nearest.getDetails();
        double lower = nearest.getStrike();
        double upper = farthest.getStrike();
        Leg leg = new Leg(nearest.getUnderlying(), code, type, 0);
        // The underlying contract id is copied only when the tracker reports ready, and never for
        // FUTURE legs.
        if (tracker.isReady() && type != InstrumentDetails.FUTURE)
            leg.setUnderlyingConId(nearest.getUnderlyingConId());

        if (type.hasStrike()) {
            leg.setMinStrike(lower);
            leg.setMaxStrike(upper);
        }

        if (type.hasStrike() && ErrorLog.isNotEmpty(exchange))
            leg.setExchange(exchange);

        // Both branches register the leg. The only difference is that the expiry key is set when
        // the type has a strike or an expiry.
        if (type.hasStrike() || type.hasExpiry()) {
            leg.setExpiry(expiry);
            tracker.register(leg, specs);
        } else {
            tracker.register(leg, specs);
        }
    }

    /**
     * Gives one leg per expiry key with an empty code. Unlike emitLeg, it always sets the
     * underlying id and expiry and sets no strike range.
     */
    private static void emitAll(Map<String, SortedSet<ContractSpec>> groups,
            DerivativesRequestTracker tracker) {
        for (Entry<String, SortedSet<ContractSpec>> group: groups.entrySet()) {
            ContractSpec nearest = group.getValue().first();
            InstrumentDetails type = nearest.getDetails();
            Leg leg = new Leg(nearest.getUnderlying(), "", type, 0);
            leg.setUnderlyingConId(nearest.getUnderlyingConId());
            leg.setExpiry(group.getKey());
            tracker.register(leg, group.getValue());
        }
    }

    /**
     * Gives one leg per code in each expiry bucket. The expiry key is passed on, so emitLeg
     * sets it as the expiry for any type that carries one.
     */
    private static void emitOther(Map<String, SortedSet<ContractSpec>> groups,
            DerivativesRequestTracker tracker) {
        for (Entry<String, SortedSet<ContractSpec>> exp: groups.entrySet()) {
            // Codes are grouped separately inside each expiry, so one code that spans two expiries
            // yields two legs.
            Map<String, SortedSet<ContractSpec>> byCode = groupByCode(exp.getValue());
            for (Entry<String, SortedSet<ContractSpec>> code: byCode.entrySet()) {
                emitLeg(tracker, code.getValue(), exp.getKey(), code.getKey(), "");
            }
        }
    }

    /**
     * Select ContractSpecs that are inside a range specification.
     * Additionally apply a set of filters before returning the Collection.
     * 
     * @param contracts -- ContractSpecs to search.
     * @param includeDetail -- Detail used to bound the search.
     * @param expiries -- Expiry spec to include by.
     * @param strikes -- Strike spec to include by.
     * @param filters -- Array of filters to include the spec.
     * @return the included specs.
     */
    public static Collection<ContractSpec> selectInRange(Collection<ContractSpec> contracts,
            InstrumentDetails includeDetail, ExpiryRange expiries, StrikePriceRange strikes,
            DerivativeFilter... filters) {
        // The scan starts at a bound spec built from the first spec, the earliest expiry, the
        // minimum strike and includeDetail. tailSet skips every spec that sorts before that bound.
        Collection<ContractSpec> derivatives = new ArrayList<ContractSpec>();

        if (contracts.size() > 0) {
            SortedSet<ContractSpec> sorted = new TreeSet<ContractSpec>(contracts);
            ContractSpec boundContract = sorted.first().bound(expiries.getEarliest(),
                    strikes.getMin(), includeDetail);
            SortedSet<ContractSpec> hopeful = sorted.tailSet(boundContract);
            if (hopeful != null && hopeful.size() > 0) {
                for (ContractSpec contract : hopeful) {
                    InstrumentDetails details = contract.getDetails();
                    boolean useSpec = false;
                    // Only strike-bearing specs can be added. Other specs just keep the scan going
                    // while their expiry is in range.
                    if (details.hasStrike()) {
                        // For one expiry with strikes 90, 100 and 110 and a strike range of 95 to
                        // 105, 90 is passed over, 100 is added and 110 is passed over, and the
                        // scan goes on.
                        useSpec = expiries.includes(contract);
                        if (useSpec) {
                            useSpec = strikes.includes(contract);
                            if (useSpec) {
                                useSpec = matchesAll(contract, filters);
                                if (useSpec) {
                                    derivatives.add(contract);
                                    continue;
                                }
                            }
                            // A strike or filter miss resets useSpec to the expiry test alone, so
                            // only an out-of-range expiry ends the scan.
                            useSpec = expiries.includes(contract);
                        }
                    } else {
                        useSpec = expiries.includes(contract);
                    }

                    /* Sorted set so quit when the expiry is out of bounds. */
                    if (!useSpec)
                        break;
                }
            }
        }

        return derivatives;
    }

    /**
     * Select ContractSpecs that have expiries inside a range.
     * Additionally apply a set of filters before returning the Collection.
     * 
     * @param contracts -- ContractSpecs to search.
     * @param expiries -- Expiry spec to include by.
     * @param filters -- Array of filters to include the spec.
     * @return the included specs.
     */
    public static Collection<ContractSpec> selectByBounds(Collection<ContractSpec> contracts,
            ExpiryRange expiries, DerivativeFilter... filters) {
        // Unlike selectInRange, this scan never breaks, so it checks every spec in the tail set.
        Collection<ContractSpec> derivatives = new ArrayList<ContractSpec>();

        if (contracts.size() > 0) {
            SortedSet<ContractSpec> sorted = new TreeSet<ContractSpec>(contracts);
            // The bound uses strike 0.0 and OPTION, so only the earliest expiry trims the start of
            // the scan.
            ContractSpec boundContract =
                    sorted.first().bound(expiries.getEarliest(), 0.0, InstrumentDetails.OPTION);
            SortedSet<ContractSpec> hopeful = sorted.tailSet(boundContract);
            if (hopeful != null && hopeful.size() > 0) {
                for (ContractSpec contract : hopeful) {
                    InstrumentDetails details = contract.getDetails();
                    boolean useSpec = false;
                    // Specs whose detail has no expiry are skipped, never added.
                    if (details.hasExpiry()) {
                        useSpec = expiries.includes(contract);
                        if (useSpec) {
                            useSpec = matchesAll(contract, filters);
                            if (useSpec)
                                derivatives.add(contract);
                        }
                    }
                }
            }
        }

        return derivatives;
    }

    /**
     * Select ContractSpecs matching a filter exactly.
     * 
     * @param contracts -- ContractSpecs to search.
     * @param filters -- Secondary filters.
     * @return the included specs.
     */
    public static Collection<ContractSpec> selectFiltered(Collection<ContractSpec> contracts,
            DerivativeFilter... filters) {
        Collection<ContractSpec> derivatives = new ArrayList<ContractSpec>();

        if (contracts.size() > 0) {
            SortedSet<ContractSpec> sorted = new TreeSet<ContractSpec>(contracts);
            // Only specs from the leading run of underlyings are returned. The scan stops at the
            // first spec that is not an underlying; specs that fail a filter are skipped.
            for (ContractSpec contract : sorted) {
                InstrumentDetails details = contract.getDetails();
                boolean useSpec = false;
                if (details.isUnderlying()) {
                    useSpec = matchesAll(contract, filters);
                    if (useSpec)
                        derivatives.add(contract);
                    else
                        continue;
                } else
                    break;
            }
        }

        return derivatives;
    }

    /**
     * With no filters the result is true. Otherwise it is false at the first filter that rejects
     * the spec, and later filters are not called.
     */
    static boolean matchesAll(ContractSpec spec, DerivativeFilter... filters) {
        boolean matches = true;
        for (DerivativeFilter filter : filters)
            if (!filter.matches(spec)) {
                matches = false;
                break;
            }

        return matches;
    }

}

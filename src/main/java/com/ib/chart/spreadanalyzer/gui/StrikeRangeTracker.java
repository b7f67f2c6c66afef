/*
 * Keeps one SeriesRange per underlying contract and, after every change to that map, recomputes
 * the smallest and largest x over all entries and the union of their ranges. Readers get the
 * bounds through getters that report invalid values as Double.MAX_VALUE. The methods that change
 * the map are synchronized, while getValues and getUnderlyings return live views of it.
 */
package com.ib.chart.spreadanalyzer.gui;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import org.jfree.data.Range;

/**
 * Tracks strike related information (max-min strike, range) of the spreads.
 */
class StrikeRangeTracker {
    /**
     * Series ranges by contract
     */
    final Map<MarketDataContract, SeriesRange> valuesByUnderlying;
    
    /**
     * When there are no entries, recalculateBounds leaves minStrike at Double.MAX_VALUE and
     * maxStrike at -Double.MAX_VALUE.
     */
    double minStrike;
    double maxStrike;
    
    Range strikeRange;
    
    /**
     * An invalid bound is reported as Double.MAX_VALUE, the same value DomainRangeUpdater starts with.
     */
    double getMinStrike() {
        return ErrorLog.isValid(minStrike) ? minStrike : Double.MAX_VALUE;
    }
    
    double getMaxStrike() {
        return ErrorLog.isValid(maxStrike) ? maxStrike : Double.MAX_VALUE;
    }
    
    public Range getStrikeRange() {
        return strikeRange;
    }

    Collection<SeriesRange> getValues() {
        return valuesByUnderlying.values();
    }
    
    SeriesRange getValue(final MarketDataContract underlying) {
        return valuesByUnderlying.get(underlying);
    }
    
    Set<MarketDataContract> getUnderlyings() {
        return valuesByUnderlying.keySet();
    }
    
    StrikeRangeTracker() {
        valuesByUnderlying = new HashMap<MarketDataContract, SeriesRange>();
        
        clearAll();
    }

    synchronized void clearAll() {
        valuesByUnderlying.clear();
        recalculateBounds();
    }

    /**
     * Removes all contracts that are not in the input collection.
     */
    public synchronized void retainUnderlyings(Set<MarketDataContract> values) {
        // The key set is a view of the map, so removing keys also drops their ranges.
        valuesByUnderlying.keySet().retainAll(values);
        recalculateBounds();
    }
    
    synchronized SeriesRange putValue(SeriesRange update) {
        // Entries are keyed by the spread's underlying, so a later update for the same underlying
        // replaces the earlier one, which is returned.
        SeriesRange previousValue = valuesByUnderlying.put(update.getSpread().getUnderlying(), update);
        recalculateBounds();
        
        return previousValue;
    }

    synchronized void recalculateBounds() {
        strikeRange = null;
        minStrike = Double.MAX_VALUE;
        maxStrike = -Double.MAX_VALUE;
        
        for(SeriesRange input : getValues()) {
            double max = input.getMaxX();
            double min = input.getMinX();
            // For example, entries spanning 90 to 110 and 95 to 120 give minStrike 90 and
            // maxStrike 120.
            maxStrike = max > maxStrike ? max : maxStrike;
            minStrike = min < minStrike ? min : minStrike;
            Range range = input.getRange();
            
            // A null range is passed over: while the union is still null, the next range takes its
            // place, and a later null leaves it unchanged. A range equal to the union is not
            // combined again.
            if(strikeRange == null) {
                strikeRange = range;
            }
            else if(range != null && !ErrorLog.equal(range, strikeRange)) {
                strikeRange = Range.combine(strikeRange, range);
            }
        }
    }
    
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        
        result.append("minStrike=").append(minStrike);
        result.append("maxStrike=").append(maxStrike);
        ChartHolder.appendContracts(result, this.valuesByUnderlying.keySet());
        
        return result.toString();
    }
}

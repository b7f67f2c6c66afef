package com.ib.chart.pricescan;

import com.ib.jolt.util.DontObfuscate;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicReference;

import org.jfree.data.Range;

import calvarel.ia.PriceScan;

/** Holds the price scan series, bounds and messages shown by the view. */
@DontObfuscate
public class PriceScanPlotModel
{
    /** This is an empty price scan dataset, shared by all models. */
    private static final PriceScanDataset emptyDataset = new PriceScanDataset( Collections.emptyList() );

    /** The series to plot, by scenario.<br>Thread-safe. */
    private final NavigableMap<Scenario,PriceScanSeries> seriesMap = new ConcurrentSkipListMap<>();
    /** Current dataset. This is what will be returned as the dataset for the JFreeChart renderer. */
    private final AtomicReference<PriceScanDataset> datasetRef = new AtomicReference<>( emptyDataset);
    /** The warning messages shown with the graph. */
    private final List<String> messages = new LinkedList<>();

    /** The reference price */
    private double referencePrice = Double.NaN;
    /** The close price */
    private double closePrice = Double.NaN;
    
    /** Explicit bounds on the X axis */
    private Range domainBounds;
    /** Explicit bounds on the Y axis */
    private Range rangeBounds;
    
    /** Returns the current reference price */
    public double getReferencePrice() { return referencePrice; }

    /** Returns the current close price */
    public double getClosePrice() { return closePrice; }
    
    /** Returns the bounds of the domain axis */
    protected Range getDomainBounds() { return domainBounds; }
    
    /** Returns the bounds of the range axis */
    protected Range getRangeBounds() { return rangeBounds; }

    /** Sets the current reference price */
    public void setReferencePrice( double referencePrice) { this.referencePrice = referencePrice; }

    /** Sets the current close price */
    public void setClosePrice( double closePrice) { this.closePrice = closePrice; }

    /** Returns the current dataset */
    public PriceScanDataset getDataset() { return datasetRef.get(); }
    
    /** Adds a new series.<br>Thread-safe. */
    public void addSeries( PriceScanSeries series) {
        // put returns the previous mapping. If this exact instance was already mapped, the dataset
        // stays as it is. A different series with an equal scenario replaces the old one and
        // triggers a rebuild.
        if ( seriesMap.put( series.getKey(), series) == series ) return;
        // Each change publishes a new dataset object through the atomic reference, so getDataset
        // needs no lock. Series follow scenario order because the map is sorted by
        // Scenario.compareTo.
        datasetRef.set( new PriceScanDataset( seriesMap.values() ) );
    }
    
    /** Removes a series.<br>Thread-safe. */
    public void removeSeries( Scenario s) {
        if ( seriesMap.remove(s) == null ) return;
        // Falls back to the shared emptyDataset when nothing is left, so the identity check in
        // isEmpty stays valid.
        datasetRef.set( !seriesMap.isEmpty() ? new PriceScanDataset( seriesMap.values() ) : emptyDataset  );
    }
    public void removeAllSeries() {
        if ( seriesMap.isEmpty() ) return;
        seriesMap.clear();
        datasetRef.set( emptyDataset);
    }

    /** Returns {@code true} if there is nothing to display */
    public boolean isEmpty() {
        // This is an identity comparison: only the shared emptyDataset counts as empty, never a
        // rebuilt dataset with zero series.
        return getDataset() == emptyDataset
                && messages.isEmpty();
    }
    
    /** Sets explicit bounds on the X axis */
    public void setDomainBounds( double lower, double upper) { if ( lower < upper ) domainBounds = new Range(lower,upper); }
    
    /** Sets explicit bounds on the Y axis */
    public void setRangeBounds( double lower, double upper) { if ( lower < upper ) rangeBounds = new Range(lower,upper); }
    
    /** Removes any explicit bounds on the X and Y axis */
    public void resetBounds() { domainBounds = rangeBounds = null; }
    
    /** Adds a warning message; null or empty messages are ignored. */
    public void addMessage( String m) {
        if ( m == null || m.isEmpty() ) return;
        messages.add( m);
    }
    
    /** Returns the warning messages. */
    public Collection<String> getMessages() { return Collections.unmodifiableCollection( messages ); }

    /** Removes all warning messages. */
    public void clearMessages() { messages.clear(); }

    /** Returns the Y value of every series whose X range contains the given X */
    public Map<PriceScanSeries,Double> getAllY( double x) {
        Map<PriceScanSeries,Double> ret = new HashMap<>();
        for ( PriceScanSeries series : seriesMap.values() ) {
            PriceScan data = series.getData();
            // The X range is inclusive at both ends. Series not covering x are left out of the
            // result rather than mapped to NaN.
            if ( data.getMinX() <= x && x <= data.getMaxX() )
                ret.put( series, data.getY( x));
        }
        return ret;
    }
}

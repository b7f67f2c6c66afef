package com.ib.chart.pricescan;

import com.ib.jolt.util.DontObfuscate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jfree.data.xy.AbstractXYDataset;

/** Immutable XY dataset of price scan series, one series per scenario. */
@DontObfuscate
public class PriceScanDataset extends AbstractXYDataset
{
    private final List<PriceScanSeries> series;
    
    public PriceScanDataset( Collection<PriceScanSeries> series) {
        this.series = new ArrayList<>( series);
    }
    
    /** Returns the display settings of the series at the index */
    public SeriesDisplaySettings getSeriesSettings( int index) { return series.get( index).getDisplaySettings(); }
    
    @Override
    public int getSeriesCount() { return series.size(); }
    
    @Override
    public Comparable getSeriesKey( int index) { return series.get( index).getName(); }
    
    @Override
    public int getItemCount( int index) { return series.get( index).getData().size(); }
    
    @Override
    public Number getX( int index, int item) { return getXValue( index, item); }
    
    @Override
    public double getXValue( int index, int item) { return series.get( index).getData().get( item).getX(); }
    
    @Override
    public Number getY( int index, int item) { return getYValue( index, item); }
    
    @Override
    public double getYValue( int index, int item) { return series.get( index).getData().get( item).getY(); }
}

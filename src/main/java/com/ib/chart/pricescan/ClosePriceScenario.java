package com.ib.chart.pricescan;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import calvarel.ia.PriceScan;
import calvarel.ia.PriceScanIf.PriceScanType;
import calvarel.ia.TheoreticalPriceSet;

/**
 * The scenarios of the last close price. Each one but the base reads its own price scan of the
 * price set when prices are shown.
 */
@DontObfuscate
public final class ClosePriceScenario extends Scenario
{
    public static final ClosePriceScenario BASE = new ClosePriceScenario( 0, "Base", PriceScanType.PS_TYPE_PS, new Color( 255, 255, 255));
    public static final ClosePriceScenario VOL_UP = new ClosePriceScenario( 1, "Vol Up", PriceScanType.PS_TYPE_PVU, new Color( 0, 200, 0));
    public static final ClosePriceScenario VOL_DOWN = new ClosePriceScenario( 2, "Vol Down", PriceScanType.PS_TYPE_PVD, new Color( 230, 40, 40));
    public static final ClosePriceScenario T_DOWN = new ClosePriceScenario( 3, "Time Down", PriceScanType.PS_TYPE_PVT, new Color( 255, 160, 0));
    
    /** Every close price scenario, in sorting order */
    public static final List<ClosePriceScenario> ALL = Collections.unmodifiableList( Arrays.asList( BASE, VOL_UP, VOL_DOWN, T_DOWN));
    
    private final int order;
    private final String name;
    private final PriceScanType priceType;
    
    private ClosePriceScenario( int order, String name, PriceScanType priceType, Color color) {
        super( ScenarioType.CLOSE_PRICE, new SeriesDisplaySettings( DEFAULT_STROKE, color));
        this.order = order;
        this.name = name;
        this.priceType = priceType;
    }
    
    /** Prices come from this scenario's own scan; other measures from the requested one. */
    @Override
    public PriceScan getPriceScan( TheoreticalPriceSet tps, PriceScanType priceScanType) {
        return tps.getPriceScan( priceScanType == PriceScanType.PS_TYPE_PS ? priceType : priceScanType);
    }
    
    @Override
    protected int compareDescriptor( Scenario s) {
        return Integer.compare( order, ((ClosePriceScenario)s).order);
    }
    
    @Override
    protected int hashCodeImpl() {
        return order;
    }
    
    @Override
    public String toString() {
        return name;
    }
}

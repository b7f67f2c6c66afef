/*
 * Declares the queries a chart uses to get its data: volatility and fit curves as Double-keyed
 * maps, per-option-right interval maps and single intervals by x value, market status per
 * exchange, imported fits keyed by string, and a support check for a vol/price choice.
 */
package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.util.IndexedMap;
import com.ib.nia.model.data.ModelVolatility;

import ia.altatec.ImportedFit;
import ia.altatec.VolPriceChoice;

import jfix.OptionRight;

interface ChartDataSource {
   
   public IndexedMap<Double,Double> getVolCurve(ModelVolatility.VolCurveType type, String exchange);
   
   public MarketStatus getMarketStatus(String exchange);
   
   public IndexedMap<Double,IntervalData> getIntervals(String chartId, OptionRight right);
   
   public IntervalData getInterval(String chartId, OptionRight right, double xValue);

   public IndexedMap<Double,Double> getFitCurve(String chartId, String exchange);
   
   public IndexedMap<String,ImportedFit> getImportedFits();
   
   public boolean isSupported(VolPriceChoice volPrice);

}

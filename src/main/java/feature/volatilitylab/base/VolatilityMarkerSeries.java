/*
 * Supplies chart markers for a cursor position: for each data series it asks the marker function
 * for the marker at the current x value. The x and y sources are read on every call, so the
 * markers follow those values as they change. Only data-at-cursor markers are shown, all in
 * yellow, with no color manager and the null contract.
 */
package feature.volatilitylab.base;

import com.ib.chart.charting.axis.Marker;
import com.ib.chart.charting.axis.MarkerSeries;
import com.ib.chart.charting.axis.MarkerType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import jclient.MarketDataContract;

import cybezo.settings.ChartColorMgr;

import jutils.EDTValueSource;
import jutils.Locatable;
import jutils.pattern.functor.BinaryFunction;

/**
 * Marker series that shows, for each data series, the marker computed at the current x value.
 */
public class VolatilityMarkerSeries<X extends Number & Comparable<X>, Y extends Number, E extends ValueRange<X,Y> & Locatable<E,X>, S extends DataSeries<X,Y,E> >
  extends MarkerSeries {

  private final EDTValueSource<X> xValues;
  private final EDTValueSource<Y> yValues;
  private final SeriesCollection<X,Y,E,S> series;
  private final BinaryFunction<X, S, Marker> markerFunction;

  public VolatilityMarkerSeries(SeriesCollection<X, Y, E, S> series, EDTValueSource<X> xValues, EDTValueSource<Y> yValues, BinaryFunction<X, S, Marker> markerFunction) {
    this.series = series;
    this.xValues = xValues;
    this.yValues = yValues;
    this.markerFunction = markerFunction;
  }

  /**
   * Rebuilt on each call. x is read once, so every series is measured at the same value. A series
   * whose function gives null adds nothing, so the list can be shorter than the series count.
   */
  @Override public List<Marker> getMarkers() {
    X xVal = xValues.get();
    List<Marker> markerList = new ArrayList<Marker>(series.getSeriesCount());
    for (S dataSeries : series) {
      Marker marker = markerFunction.apply(xVal, dataSeries);
      if (marker != null) {
        markerList.add(marker);
      }
    }
    return markerList;
  }

  @Override public double getYValue() {
    return yValues.get().doubleValue();
  }

  @Override public ChartColorMgr getColorMgr() {
    return null;
  }

  @Override public MarketDataContract getContract() {
    return MarketDataContract.NULL_CONTRACT;
  }

  @Override public boolean showsMarker(MarkerType type) {
    return type == MarkerType.DATA_AT_CURSOR;
  }

  @Override public Color getMarkerColor(MarkerType type) {
    return Color.YELLOW;
  }

}

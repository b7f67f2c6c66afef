/*
 * For every series from the series provider, refresh converts the current price to a screen x and
 * interpolates the series' screen y between the two bracketing entries. It then adds a
 * CircleAnnotation there, sized from the series' stroke. The plotter remembers the annotations it
 * added, so the next refresh removes exactly those from the plot before drawing again.
 */
package feature.volatilitylab.base;

import java.awt.BasicStroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import jutils.Bracket;
import jutils.ErrorLog;
import jutils.Keyed;
import jutils.Provider;
import jutils.pattern.functor.TernaryFunctor;
import jutils.pattern.functor.UnaryFunctor;

import org.jfree.chart.plot.XYPlot;

/**
 * Draws a circle on each series at the current price.
 * <br/>Annotations are removed and drawn again on each refresh.
 */
@SuppressWarnings("unchecked")
public class AnnotationPlotter<X extends Number & Comparable<X>, Y extends Number, E extends ValueRange<X, Y> & Keyed<E, X>,
		S extends DataSeries<X, Y, E>> {
	/**
	 * Circle radius is the series line width, raised to at least 1, times this factor.
	 */
	private static final double LINE_WIDTH_FACTOR = 2.0;
	
	private final Provider<Map<S, Bracket<E>>> seriesProvider;
	private final UnaryFunctor<S, BasicStroke> strokeProvider;
	private final TernaryFunctor<S, E, Rectangle2D, Point2D> pointFunctor;
	private final XYPlot plot;
	private final Collection<CircleAnnotation> annotations = new LinkedList<>();
	private final Provider<Double> priceProvider;
	
	public AnnotationPlotter(XYPlot plot, Provider<Map<S, Bracket<E>>> seriesProvider,
			TernaryFunctor<S, E, Rectangle2D, Point2D> pointFunctor, UnaryFunctor<S, BasicStroke> strokeProvider, Provider<Double> priceProvider) {
		this.plot = plot;
		this.seriesProvider = seriesProvider;
		this.pointFunctor = pointFunctor;
		this.strokeProvider = strokeProvider;
		this.priceProvider = priceProvider;
	}

	public void refresh(Rectangle2D dataArea) {
		// Old circles are removed even when the price then proves invalid, so an invalid price
		// leaves the plot without markers.
		clearAnnotations();
		double price = priceProvider.get().doubleValue();
		if (!ErrorLog.isValid(price)) {
			return;
		}
		// Converts the price from data units to a Java2D x on the domain axis. CircleAnnotation
		// draws in these screen units.
		double screenX = plot.getDomainAxis().valueToJava2D(price, dataArea, plot.getDomainAxisEdge());
		Map<S, Bracket<E>> seriesMap = seriesProvider.get();
		if (seriesMap == null) {
			return;
		}
		for (Map.Entry<S, Bracket<E>> entry : seriesMap.entrySet()) {
			S series = entry.getKey();
			double y = interpolateY(dataArea, series, entry.getValue(), screenX);
			if (!ErrorLog.isValid(y)) {
				continue;
			}
			// A stroke of width 0.5 gives radius max(0.5, 1) × 2 = 2, and width 3 gives 6.
			double radius = Math.max(strokeProvider.apply(series).getLineWidth(), 1F) * LINE_WIDTH_FACTOR;
			CircleAnnotation annotation = new CircleAnnotation(screenX, y, radius, series.getPaint());
			annotations.add(annotation);
			plot.addAnnotation(annotation);
		}
	}
	
	/**
	 * If either bracket end is null, the result is Double.MAX_VALUE, which refresh then runs
	 * through ErrorLog.isValid. When both ends are the same entry, that point's y is used
	 * directly, which avoids dividing by a zero x span.
	 */
	private double interpolateY(Rectangle2D dataArea, S series, Bracket<E> range, double x) {
		return range.getLower() == null ? Double.MAX_VALUE
				: range.getUpper() == null ? Double.MAX_VALUE
				: range.getLower() == range.getUpper() ? pointFunctor.apply(series, range.getLower(), dataArea).getY()
				: getY(dataArea, series, range.getLower(), range.getUpper(), x);
	}


	/**
	 * Straight-line interpolation in screen space. Points (10, 100) and (30, 60) give slope -2, so
	 * x = 20 yields 100 + 10 × -2 = 80.
	 */
	private double getY(Rectangle2D dataArea, S series, E point1, E point2, double x) {
		Point2D pt1 = pointFunctor.apply(series, point1, dataArea);
		Point2D pt2 = pointFunctor.apply(series, point2, dataArea);
		double slope = (pt2.getY() - pt1.getY()) / (pt2.getX() - pt1.getX());
		return pt1.getY() + (x - pt1.getX()) * slope;		
	}


	private void clearAnnotations() {
		for (CircleAnnotation annotation : annotations) {
			plot.removeAnnotation(annotation);
		}
		annotations.clear();
	}

}

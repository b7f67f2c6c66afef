package feature.volatilitylab.base;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Collects the values of a chart series by series, in the order the series first come, and by
 * position.
 *
 * @param <K> the series keys
 * @param <X> the positions
 */
public class SeriesTableBuilder<K, X extends Comparable<X>> {
	private final Class<K> keyClass;
	private final Class<X> positionClass;
	private final Map<K, SortedMap<X, Double>> values = new LinkedHashMap<K, SortedMap<X, Double>>();

	public SeriesTableBuilder(Class<K> keyClass, Class<X> positionClass) {
		this.keyClass = keyClass;
		this.positionClass = positionClass;
	}

	/** A later value at the same position replaces the earlier one. */
	public void addValue(K key, X position, double value) {
		SortedMap<X, Double> series = values.get(keyClass.cast(key));
		if (series == null) {
			series = new TreeMap<X, Double>();
			values.put(key, series);
		}
		series.put(positionClass.cast(position), value);
	}

	public SeriesChartData<K, X, Double> build(Map<K, Color> colors) {
		return new SeriesChartData<K, X, Double>(values, colors);
	}
}

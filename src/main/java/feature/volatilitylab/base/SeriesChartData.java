package feature.volatilitylab.base;

import generictick.TickType;

import java.awt.Color;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;

/**
 * The data of a chart: a value per series and position, the color of each series, the tick type
 * each series was made from, and attributes by type, such as the state the chart shows.
 *
 * @param <K> the series keys
 * @param <X> the positions
 * @param <Y> the values
 */
public class SeriesChartData<K, X extends Comparable<X>, Y> {
	private final Map<K, SortedMap<X, Y>> values;
	private final Map<K, Color> colors;
	private final Map<K, TickType> tickTypes = new HashMap<K, TickType>();
	private final Map<Class<?>, Object> attributes = new HashMap<Class<?>, Object>();

	SeriesChartData(Map<K, SortedMap<X, Y>> values, Map<K, Color> colors) {
		this.values = Collections.unmodifiableMap(new LinkedHashMap<K, SortedMap<X, Y>>(values));
		this.colors = Collections.unmodifiableMap(new HashMap<K, Color>(colors));
	}

	public void setTickType(K key, TickType type) {
		tickTypes.put(key, type);
	}

	public <T> SeriesChartData<K, X, Y> putAttribute(Class<T> type, T value) {
		attributes.put(type, value);
		return this;
	}

	/** The values of each series by position, in the order the series were added. */
	public Map<K, SortedMap<X, Y>> getValues() {
		return values;
	}

	/** The color of the series; null when it has none. */
	public Color getColor(K key) {
		return colors.get(key);
	}

	/** The attribute of the type; null when none was put. */
	public <T> T getAttribute(Class<T> type) {
		return type.cast(attributes.get(type));
	}
}

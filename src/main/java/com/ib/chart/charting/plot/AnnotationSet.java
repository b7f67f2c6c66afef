package com.ib.chart.charting.plot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The annotations of a plot, one for each key; an annotation added later replaces the one of the
 * same key and is drawn over the others.
 */
public class AnnotationSet<T extends HitTarget> {

	private final Map<Object, T> m_annotations = new LinkedHashMap<Object, T>();

	public synchronized void add(T annotation) {
		m_annotations.remove(annotation.getKey());
		m_annotations.put(annotation.getKey(), annotation);
	}

	/** The annotation of the key, null when there is none. */
	public synchronized T find(Object key) {
		return m_annotations.get(key);
	}

	/** The topmost annotation at the screen point, null when there is none. */
	public synchronized HitTarget findAt(int x, int y) {
		List<T> annotations = new ArrayList<T>(m_annotations.values());
		for (int i = annotations.size() - 1; i >= 0; i--) {
			if (annotations.get(i).contains(x, y)) {
				return annotations.get(i);
			}
		}
		return null;
	}
}

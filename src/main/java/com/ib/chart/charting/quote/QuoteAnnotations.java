package com.ib.chart.charting.quote;

import java.util.LinkedHashSet;
import java.util.Set;

import com.ib.chart.charting.rendering.ItemAnnotation;

/**
 * The annotations placed beside one quote of a chart, each once, in the order they were added.
 */
public class QuoteAnnotations {

	private final Set<ItemAnnotation> m_annotations = new LinkedHashSet<ItemAnnotation>();

	public synchronized void addAnnotation(ItemAnnotation annotation) {
		m_annotations.add(annotation);
	}
}

package com.ib.chart.charting.quote;

import java.awt.Graphics2D;
import java.util.LinkedHashSet;
import java.util.Set;

import com.ib.chart.charting.rendering.ItemAnnotation;

/**
 * The annotations drawn beside one quote of a chart, each once, in the order they were added.
 */
public class QuoteAnnotations {

	private final Set<ItemAnnotation> m_annotations = new LinkedHashSet<ItemAnnotation>();

	public synchronized void addAnnotation(ItemAnnotation annotation) {
		m_annotations.add(annotation);
	}

	public synchronized void draw(Graphics2D g2) {
		for (ItemAnnotation annotation : m_annotations) {
			annotation.draw(g2);
		}
	}
}

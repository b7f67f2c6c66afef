package com.ib.chart.charting.plot;

import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screen areas of what is drawn over each subchart that the mouse can hit, by subchart id.
 * While the map of hit areas is painted itself, isPainting is true and no bounds are recorded.
 */
public class HitAreas {

	private final Map<Integer, List<Rectangle2D>> m_bounds = new HashMap<Integer, List<Rectangle2D>>();
	private final boolean m_painting = false;

	/** The hit areas of the subchart, which the overlays drawn over it add to. */
	public synchronized List<Rectangle2D> boundsFor(int subchartId) {
		List<Rectangle2D> bounds = m_bounds.get(subchartId);
		if (bounds == null) {
			bounds = new CopyOnWriteArrayList<Rectangle2D>();
			m_bounds.put(subchartId, bounds);
		}
		return bounds;
	}

	public boolean isPainting() {
		return m_painting;
	}
}

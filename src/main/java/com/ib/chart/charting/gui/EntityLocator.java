package com.ib.chart.charting.gui;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.EntityCollection;

/**
 * Finds the entities of the last drawing of a chart.
 */
public class EntityLocator {
	private final DrawInfo drawInfo;

	public EntityLocator(DrawInfo drawInfo) {
		this.drawInfo = drawInfo;
	}

	/** The entity at the point, or null. */
	public ChartEntity findEntity(double x, double y) {
		EntityCollection entities = drawInfo.getRenderingInfo().getEntityCollection();
		return entities == null ? null : entities.getEntity(x, y);
	}

	/**
	 * The entity within the area that lies nearest to x, among those that span x or, when none
	 * does, all of them; null when the area holds no entity.
	 */
	public ChartEntity findEntity(double x, Rectangle2D area) {
		EntityCollection entities = drawInfo.getRenderingInfo().getEntityCollection();
		if (entities == null) {
			return null;
		}
		ChartEntity best = null;
		double bestDistance = Double.MAX_VALUE;
		for (Iterator<?> it = entities.iterator(); it.hasNext();) {
			ChartEntity entity = (ChartEntity) it.next();
			Rectangle2D bounds = entity.getArea().getBounds2D();
			if (bounds.getCenterY() < area.getMinY() || bounds.getCenterY() > area.getMaxY()
					|| bounds.getWidth() >= area.getWidth()) {
				continue;
			}
			double distance = x < bounds.getMinX() ? bounds.getMinX() - x : x > bounds.getMaxX() ? x - bounds.getMaxX() : 0;
			if (distance < bestDistance) {
				best = entity;
				bestDistance = distance;
			}
		}
		return best;
	}
}

package com.ib.chart.charting.annotations;

import jutils.pattern.Memento;

import org.jfree.ui.TextAnchor;

/**
 * Holds a label's rotation angle, both anchors and offset, so restore can put them back on a
 * AdjustmentAnnotation.
 */
public class LabelStateMemento implements Memento<AdjustmentAnnotation> {

	private double rotationAngle;
	private TextAnchor rotationAnchor;
	private TextAnchor textAnchor;
	private double offset;

	/**
	 * Restoring before any save sets null anchors and zero angle and offset.
	 */
	@Override
	public void restore(AdjustmentAnnotation obj) {
		obj.setRotationAnchor(rotationAnchor);
		obj.setTextAnchor(textAnchor);
		obj.setRotationAngle(rotationAngle);
		obj.setOffset(offset);
	}

	@Override
	public void save(AdjustmentAnnotation obj) {
		rotationAnchor = obj.getRotationAnchor();
		rotationAngle = obj.getRotationAngle();
		textAnchor = obj.getTextAnchor();
		offset = obj.getOffset();
	}
}

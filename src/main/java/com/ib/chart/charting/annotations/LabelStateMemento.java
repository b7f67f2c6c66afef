package com.ib.chart.charting.annotations;

import jutils.pattern.Memento;

import org.jfree.ui.TextAnchor;

/**
 * Holds a label's rotation angle, both anchors and offset, so restore can put them back on a
 * BuildFlags2.
 */
public class LabelStateMemento implements Memento<BuildFlags2> {

	private double rotationAngle;
	private TextAnchor rotationAnchor;
	private TextAnchor textAnchor;
	private double offset;

	/**
	 * Restoring before any save sets null anchors and zero angle and offset.
	 */
	@Override
	public void restore(BuildFlags2 obj) {
		obj.setRotationAnchor(rotationAnchor);
		obj.setTextAnchor(textAnchor);
		obj.setRotationAngle(rotationAngle);
		obj.setOffset(offset);
	}

	@Override
	public void save(BuildFlags2 obj) {
		rotationAnchor = obj.getRotationAnchor();
		rotationAngle = obj.getRotationAngle();
		textAnchor = obj.getTextAnchor();
		offset = obj.getOffset();
	}
}

package com.ib.chart.charting;

import java.awt.BasicStroke;
import java.awt.Paint;
import java.awt.Stroke;

import cybezo.settings.ChartColorMgr;
import cybezo.settings.ChartDisplayColor;

import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsTextAnnotation;

/**
 * The state in which a drawing on a chart is painted: as it is, selected by the user, or as the
 * temporary outline shown while it is dragged. Selected and temporary drawings take the
 * crosshair color; a selected one is drawn thicker and a temporary one dashed.
 */
public enum ChartMarkerState {
	NORMAL, SELECTED, TEMPORARY;

	private static final float[] DASH = {4f, 4f};

	/** The color of the annotation's lines and text. */
	public Paint color(TwsChartAnnotation annotation, ChartColorMgr colorMgr, ColorResolver resolver) {
		return color(colorMgr.getPrimaryColor(), colorMgr, resolver);
	}

	/** The color to paint in place of the given one. */
	public Paint color(ChartDisplayColor color, ChartColorMgr colorMgr, ColorResolver resolver) {
		return resolver.resolve(this == NORMAL ? color : colorMgr.getCrosshairColor());
	}

	/** The stroke of the annotation's lines: a text annotation's border keeps its width. */
	public Stroke stroke(TwsChartAnnotation annotation) {
		float width = 1f;
		if (annotation instanceof TwsTextAnnotation) {
			width = Math.max(1, ((TwsTextAnnotation) annotation).getBorderWidth());
		}
		switch (this) {
			case SELECTED:
				return new BasicStroke(width + 1f);
			case TEMPORARY:
				return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, DASH, 0f);
			default:
				return new BasicStroke(width);
		}
	}
}

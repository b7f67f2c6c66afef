package com.ib.chart.spreadanalyzer.gui;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * The graphs that a sub-plot of the dual expiry chart shows.
 */
public final class SubPlotGUIDef {
    private SubPlotGUIDef() {
    }

    /** A graph of a sub-plot: the series of the near or of the far expiration; near sorts first. */
    public enum GraphDef {
        EXPIRATION_NEAR(new BasicStroke(2)),
        EXPIRATION_FAR(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] { 6, 4 }, 0));

        private final transient Stroke m_stroke;

        GraphDef(Stroke stroke) {
            m_stroke = stroke;
        }

        /** The line that the graph is drawn with: solid for the near expiration, dashed for the far. */
        public Stroke stroke() {
            return m_stroke;
        }
    }
}

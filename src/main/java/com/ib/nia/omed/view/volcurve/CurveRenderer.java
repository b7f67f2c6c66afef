package com.ib.nia.omed.view.volcurve;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

import com.ib.nia.omed.model.ControlModel;
import com.ib.nia.omed.model.control.VolCurveController;

/**
 * Draws the curves of a volatility curve view as lines and points; the market points are left out
 * while the view's settings show the fitted curve alone.
 */
public class CurveRenderer extends XYLineAndShapeRenderer {
    private static final long serialVersionUID = 1L;

    private final VolCurveController controller;

    public CurveRenderer(VolCurveController controller) {
        super(true, true);
        this.controller = controller;
    }

    @Override
    public boolean isSeriesVisible(int series) {
        return super.isSeriesVisible(series)
                && (series == 0 || controller.getModel().getDisplayMode() == ControlModel.DisplayMode.ALL_POINTS);
    }
}

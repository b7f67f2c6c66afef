package com.ib.nia.omed.view.volcurve;

import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.data.xy.XYDataset;

import com.ib.nia.omed.OmedContext;
import com.ib.nia.omed.model.ControlModel;
import com.ib.nia.omed.model.control.VolCurveController;

/**
 * The tooltip of a point of a curve: the curve's name, the strike as the view's settings show it,
 * and the volatility.
 */
class CurveToolTipGenerator implements XYToolTipGenerator {
    private final VolCurveController controller;

    CurveToolTipGenerator(VolCurveController controller) {
        this.controller = controller;
    }

    @Override
    public String generateToolTip(XYDataset dataset, int series, int item) {
        boolean percent = controller.getModel().getStrikeMode() == ControlModel.StrikeMode.PERCENT_UNDERLYING;
        OmedContext.Messages messages = OmedContext.getInstance().getMessages();
        return String.format("%s: %s %.2f%s, %s %.2f%%", dataset.getSeriesKey(series),
                messages.getString("Strike"), dataset.getXValue(series, item), percent ? "%" : "",
                messages.getString("Volatility"), dataset.getYValue(series, item) * 100);
    }
}

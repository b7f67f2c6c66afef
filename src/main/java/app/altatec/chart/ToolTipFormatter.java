package app.altatec.chart;

import ia.altatec.ToolTipMode;

import java.text.NumberFormat;

import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.data.xy.XYDataset;

/**
 * The tooltip of a volatility chart item in one of the modes: the item's series and values, or
 * the values of every series at the item's strike.
 */
class ToolTipFormatter implements XYToolTipGenerator {
    private final NumberFormat format = NumberFormat.getNumberInstance();
    private ToolTipMode mode = ToolTipMode.POINT;

    ToolTipFormatter() {
        format.setMaximumFractionDigits(4);
    }

    ToolTipMode getMode() {
        return mode;
    }

    void setMode(ToolTipMode mode) {
        this.mode = mode != null ? mode : ToolTipMode.POINT;
    }

    @Override
    public String generateToolTip(XYDataset dataset, int series, int item) {
        if (dataset == null || series < 0 || series >= dataset.getSeriesCount()
                || item < 0 || item >= dataset.getItemCount(series)) {
            return null;
        }
        double x = dataset.getXValue(series, item);
        if (mode != ToolTipMode.STRIKE) {
            return dataset.getSeriesKey(series) + ": " + format.format(x) + ", " + format.format(dataset.getYValue(series, item));
        }
        StringBuilder text = new StringBuilder("<html>").append(format.format(x));
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            for (int i = 0; i < dataset.getItemCount(s); i++) {
                if (dataset.getXValue(s, i) == x) {
                    text.append("<br>").append(dataset.getSeriesKey(s)).append(": ").append(format.format(dataset.getYValue(s, i)));
                    break;
                }
            }
        }
        return text.append("</html>").toString();
    }
}

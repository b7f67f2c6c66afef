/*
 * When the max slider changes, its selected value is copied into the slider model's maximum and
 * the panel is told through onStateChange. Nothing happens while the max slider is null.
 */
package feature.pb.ui.sidecar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ColumnCountChangeListener implements ChangeListener {
    /**
     * The last value this listener applied; it starts at WeightedSelectionModel.UNSET_VALUE.
     */
    private int lastValue = WeightedSelectionModel.UNSET_VALUE;
    final WeightSliderPanel panel;

    ColumnCountChangeListener(WeightSliderPanel weightSliderPanel) {
        this.panel = weightSliderPanel;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        WeightSliderPanel weightSliderPanel;
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        WeightSliderPanel sliderPanel = this.panel;
        if (z || WeightSliderPanel.getMaxSlider(sliderPanel) != null) {
            if (z) {
                weightSliderPanel = this.panel;
            } else {
                weightSliderPanel = this.panel;
            }
            int d = WeightSliderPanel.getSliderModel(weightSliderPanel).getMaxValue();
            int b = WeightSliderPanel.getMaxSlider(this.panel).getSelectedValue();
            // A value is applied only when it differs from both the model's maximum and the last
            // value applied. Example: the model is at 10 and the slider at 12, so 12 is set. If
            // the model later returns to 10 while the slider stays at 12, the lastValue check
            // skips the update unless layoutSuppressed is set.
            if (d != b) {
                int i = this.lastValue;
                if (z || i != b) {
                    WeightSliderPanel.getSliderModel(this.panel).setMaxValue(WeightSliderPanel.getMaxSlider(this.panel).getSelectedValue());
                    this.lastValue = b;
                    this.panel.onStateChange();
                }
            }
        }
    }
}

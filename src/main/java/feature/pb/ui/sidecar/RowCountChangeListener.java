/*
 * When the min slider changes, its selected value is copied into the slider model's minimum and
 * the panel is told through onStateChange. Nothing happens while the min slider is null.
 */
package feature.pb.ui.sidecar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RowCountChangeListener implements ChangeListener {
    private int lastValue = WeightedSelectionModel.UNSET_VALUE;
    final WeightSliderPanel panel;

    RowCountChangeListener(WeightSliderPanel weightSliderPanel) {
        this.panel = weightSliderPanel;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        WeightSliderPanel weightSliderPanel;
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        WeightSliderPanel sliderPanel = this.panel;
        if (z || WeightSliderPanel.getMinSlider(sliderPanel) != null) {
            if (z) {
                weightSliderPanel = this.panel;
            } else {
                weightSliderPanel = this.panel;
            }
            int c = WeightSliderPanel.getSliderModel(weightSliderPanel).getMinValue();
            int b = WeightSliderPanel.getMinSlider(this.panel).getSelectedValue();
            // A value is applied only when it differs from both the model's minimum and the last
            // value applied. Example: the model is at 2 and the slider at 5, so 5 is set. A later
            // event with the slider still at 5 is skipped unless layoutSuppressed is set.
            if (c != b) {
                int i = this.lastValue;
                if (z || i != b) {
                    WeightSliderPanel.getSliderModel(this.panel).setMinValue(b);
                    this.lastValue = b;
                    this.panel.onStateChange();
                }
            }
        }
    }
}

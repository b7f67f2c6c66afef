/*
 * Check box that always uses the panel's own CheckBoxUI. updateUI installs it whenever the look
 * and feel is refreshed, and the constructor repeats the call once the panel field has been set.
 */
package feature.font.ui;

import trader.common.tag.ActionTag;
import trader.common.tag.TaggedCheckBox;

class FontSizeCheckBox extends TaggedCheckBox {

    final FontSizeAdjustmentPanel panel;

    FontSizeCheckBox(final FontSizeAdjustmentPanel panel,
                     final ActionTag tag,
                     final String... translations) {
        super(tag, translations);
        this.panel = panel;
        // The superclass constructor installs the UI before the panel is known.
        updateUI();
    }

    @Override
    public void updateUI() {
        this.setUI(new FontSizeAdjustmentPanel.CheckBoxUI(panel));
    }
}

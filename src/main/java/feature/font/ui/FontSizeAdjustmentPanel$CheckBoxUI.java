package feature.font.ui;

import javax.swing.Icon;

import veldaren.plaf.FontTypeAwareCheckBoxUI;
import veldaren.plaf.PlainSelection;

/**
 * Check box UI whose icon size and gap follow the check box's current font size.
 */
class FontSizeAdjustmentPanel$CheckBoxUI
        extends FontTypeAwareCheckBoxUI {

    final FontSizeAdjustmentPanel panel;

    private int getCheckBoxFontSize() {
        return FontSizeAdjustmentPanel.getCheckBox(panel).getFont().getSize();
    }

    FontSizeAdjustmentPanel$CheckBoxUI(final FontSizeAdjustmentPanel panel) {
        super(null);
        this.panel = panel;
    }

    @Override
    public Icon getDefaultIcon() {
        return new PlainSelection(this);
    }

    @Override
    protected int getIconGap() {
        // Integer division: a 13-point font gives a 3-pixel gap, and anything under 4 points gives
        // 0.
        return this.getCheckBoxFontSize() / 4;
    }

    @Override
    protected int getIconSpace() {
        // The icon space is one font size plus the gap, so 13 + 3 = 16.
        return this.getCheckBoxFontSize() * 1 + this.getIconGap();
    }
}

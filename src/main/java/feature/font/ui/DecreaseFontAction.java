/*
 * Named action that, each time it is performed, asks the current session's font size adjuster to
 * change the size by minus one.
 */
package feature.font.ui;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

class DecreaseFontAction
        extends ActionHandler {

    final FontSizeAdjustmentPanel panel;

    DecreaseFontAction(final FontSizeAdjustmentPanel panel, final String actionLabel) {
        super(actionLabel);
        this.panel = panel;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        FontSizeAdjustmentPanel.getCurrentSession().getFontSizeAdjuster().adjustFontSize(-1.0f);
    }
}

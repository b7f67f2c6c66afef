/*
 * Named action that, each time it is performed, asks the current session's font size adjuster to
 * grow the size by one step.
 */
package feature.font.ui;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

class IncreaseFontAction extends ActionHandler {

    final FontSizeAdjustmentPanel panel;
    
    IncreaseFontAction(final FontSizeAdjustmentPanel panel, final String actionLabel) {
        super(actionLabel);
        this.panel = panel;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        FontSizeAdjustmentPanel.getCurrentSession().getFontSizeAdjuster().adjustFontSize(1.0f);
    }
}

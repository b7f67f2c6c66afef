/*
 * Starts the panel's statistics thread each time the associated control fires an action event.
 */
package feature.diagnostics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickListener implements ActionListener {
    final StatisticsPanel panel;

    ClickListener(StatisticsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.startThreadForStatistic();
    }
}

/*
 * Swing listener that opens HelpLink.INSTANCE each time its action fires, whatever the event
 * holds.
 */
package obtator.feature.welcome;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import obtator.trader.common.url.HelpLink;

class HelpActionListener implements ActionListener {
    final SplashFrame frame;

    HelpActionListener(SplashFrame frameArg) {
        this.frame = frameArg;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent evt) {
        HelpLink.INSTANCE.open();
    }
}

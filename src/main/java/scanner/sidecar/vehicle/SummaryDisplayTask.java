package scanner.sidecar.vehicle;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import trader.common.tag.TimeTagLabels;

/**
 * Tells the user, over the window, how the weights of a filter were changed. The text is HTML.
 */
class SummaryDisplayTask implements Runnable {
    final CharSequence text;
    final Window owner;

    SummaryDisplayTask(CharSequence text, Window owner) {
        this.text = text;
        this.owner = owner;
    }

    @Override
    public void run() {
        // The scheduler runs this off the event thread; the message is shown on it.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                JOptionPane.showMessageDialog(owner, "<html>" + text + "</html>",
                        TimeTagLabels.WEIGHTS_REDISTRIBUTED.getText(), JOptionPane.INFORMATION_MESSAGE);
            }
        });
    }
}

/*
 * Action listener that keeps a reference to its HtmlMessagePanel owner and takes no action when an
 * event fires.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener implements ActionListener {

    NoOpActionListener(final HtmlMessagePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
    }

    final HtmlMessagePanel owner;
}

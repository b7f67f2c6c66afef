/*
 * Runs the OPEN_LINEUP page action for each press of the panel's open-page button, passing the
 * event and null.
 */
package feature.lineup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.page.PageActions;

class OpenPageListener
            implements ActionListener {
        final LineupPanel panel;

        OpenPageListener(LineupPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            PageActions.OPEN_LINEUP.perform(event, null);
        }
    }

/*
 * Refreshes its panel's status label on each login change, rereading the status from the session
 * rather than using the passed text.
 */
package feature.lineup;

import jclient.login.LoginObserver;

class LoginListener
            implements LoginObserver {
        final LineupPanel panel;

        LoginListener(LineupPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onLoginChanged(String text) {
            LineupPanel.refreshStatusText(this.panel);
        }
    }

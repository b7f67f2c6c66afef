/*
 * Handles the trading button. It collects the account ids from the FIX gateway's account info and
 * runs the application's SSO handler with an SsoAction built for those accounts.
 */
package feature.lineup;

import feature.ssoserver.SsoAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

class SsoActionListener
            implements ActionListener {
        final LineupPanel panel;

        SsoActionListener(LineupPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            Set set = LineupPanel.appContext().getFixGateway().getAccountInfo().getAccountIds();
            LineupPanel.appContext().getSsoHandler().execute(SsoAction.forAccounts(set));
        }
    }

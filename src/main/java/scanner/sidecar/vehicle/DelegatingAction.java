/*
 * Named action that, each time it is performed, opens the company selector of its
 * CompanyFilterPanel; the event itself is not inspected.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

class DelegatingAction extends ActionHandler{
        final CompanyFilterPanel cfp;

        DelegatingAction(CompanyFilterPanel cfp, String actionName) {
            super(actionName);
            this.cfp = cfp;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            CompanyFilterPanel.companySelectorOf(cfp).showSelector();
        }
    }

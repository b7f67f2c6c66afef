/*
 * Watches application property changes for the IBISTRIAL property. On such a change it queues a
 * LineupRefresher through ErrorLog.invokeLater, which shows or hides the panel's trading controls
 * again.
 */
package feature.lineup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.ErrorLog;

class IbisTrialListener
    implements PropertyChangeListener {
        final LineupPanel panel;

        IbisTrialListener(LineupPanel panel) {
            this.panel = panel;
        }

        @Override
        public void propertyChange(PropertyChangeEvent ev) {
            if ("IBISTRIAL".equals(ev.getPropertyName())) {
                ErrorLog.invokeLater(new LineupRefresher(this));
            }
        }
    }

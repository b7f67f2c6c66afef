package jclient;

import trader.alert.data.Alert;

/**
 * What an alert does when it triggers, such as moving the marker of a chart. It stands at the
 * price of the alert's threshold.
 */
public abstract class AlertTriggerable {
    private final Alert m_alert;

    protected AlertTriggerable(Alert alert) {
        m_alert = alert;
    }

    public Alert getAlert() {
        return m_alert;
    }

    /** The price that the alert is set at. */
    public double getPosition() {
        return m_alert.getSpec().getThreshold();
    }

    /** Runs the action of the triggered alert. */
    public abstract void fire();
}

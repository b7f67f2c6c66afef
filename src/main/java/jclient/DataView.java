package jclient;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.Timer;

import jutils.Clock;

/**
 * A small label that shows the current time and keeps it up to date until it is disposed.
 */
public class DataView implements ActionListener {
    private final JLabel m_label = new JLabel();
    private final SimpleDateFormat m_format;
    private final Timer m_timer;

    DataView(boolean showSeconds, boolean showZone) {
        m_format = new SimpleDateFormat((showSeconds ? "HH:mm:ss" : "HH:mm") + (showZone ? " z" : ""));
        m_timer = new Timer(1000, this);
        update();
        m_timer.start();
    }

    public Component getComponent() {
        return m_label;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        update();
    }

    private void update() {
        m_label.setText(m_format.format(new Date(Clock.now())));
    }

    /** Stops the updates. */
    public void dispose() {
        m_timer.stop();
    }
}

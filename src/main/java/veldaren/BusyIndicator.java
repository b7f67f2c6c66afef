package veldaren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * A label that tells that something is under way: dots after its text come and go while it is
 * shown.
 */
public class BusyIndicator extends JLabel
{
    private static final String[] DOTS = {"", ".", "..", "..."};

    private final String m_text;
    private final Timer m_timer;
    private int m_step;

    public BusyIndicator(String text)
    {
        super(text);
        m_text = text;
        m_timer = new Timer(400, new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                m_step = (m_step + 1) % DOTS.length;
                setText(m_text + DOTS[m_step]);
            }
        });
    }

    @Override
    public void addNotify()
    {
        super.addNotify();
        m_timer.start();
    }

    @Override
    public void removeNotify()
    {
        m_timer.stop();
        super.removeNotify();
    }
}

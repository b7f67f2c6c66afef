package veldaren.sidecar;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import trader.common.ComponentUtil;

/**
 * Fades a window in or out, in steps, by changing its opacity. Subclasses decide what happens when
 * a fade starts and ends.
 */
public class WindowFadeAnimation implements SidecarFadeAnimation, ActionListener
{
    /**
     * The number of steps of a fade and the delay between them.
     */
    public enum WindowFadeAnimationSpeed {

        FASTEST(1, 1), 
        FAST(5, 10), 
        /**
         * REGULAR spans 8 × 50 = 400 of delay in total, and FAST spans 5 × 10 = 50.
         */
        REGULAR(8, 50);

        // stores number of animation steps and delays between them
        final int m_steps;
        final int m_delay;

        int steps() { return m_steps; }
        int delay() { return m_delay; }

        private WindowFadeAnimationSpeed(int steps, int delay) {
            m_steps = steps;
            m_delay = delay;
        }
    }

    private final Window m_window;
    private final WindowFadeAnimationSpeed m_speed;
    private final Timer m_timer;
    private boolean m_fadeIn = true;
    private int m_step;

    public WindowFadeAnimation(Window window, WindowFadeAnimationSpeed speed)
    {
        m_window = window;
        m_speed = speed != null ? speed : WindowFadeAnimationSpeed.REGULAR;
        m_timer = new Timer(m_speed.delay(), this);
        m_timer.setInitialDelay(0);
    }

    @Override
    public boolean isFadeIn()
    {
        return m_fadeIn;
    }

    @Override
    public void setFadeIn(boolean fadeIn)
    {
        m_fadeIn = fadeIn;
    }

    @Override
    public void start()
    {
        m_step = 0;
        onStart(m_fadeIn);
        m_timer.start();
    }

    @Override
    public void stop()
    {
        m_timer.stop();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        m_step++;
        float done = Math.min(1f, (float) m_step / m_speed.steps());
        ComponentUtil.setWindowOpacity(m_window, m_fadeIn ? done : 1f - done);
        if (done >= 1f)
        {
            m_timer.stop();
            onEnd(m_fadeIn);
        }
    }

    /**
     * Runs when a fade starts, before the first step.
     */
    protected void onStart(boolean fadeIn)
    {
        if (fadeIn && !m_window.isVisible())
        {
            ComponentUtil.setWindowOpacity(m_window, 0f);
            m_window.setVisible(true);
        }
    }

    /**
     * Runs when a fade has reached its last step.
     */
    protected void onEnd(boolean fadeIn)
    {
        if (!fadeIn)
            m_window.setVisible(false);
    }
}

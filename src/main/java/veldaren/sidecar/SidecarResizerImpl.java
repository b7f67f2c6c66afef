package veldaren.sidecar;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * Resizes a window towards its target size in a few steps, keeping the sidecar placed beside its
 * owner. When the target is reached, a running pack animation of the sidecar ends.
 */
class SidecarResizerImpl implements SidecarResizer, ActionListener
{
    private static final int STEPS = 6;
    private static final int DELAY = 20;

    private final Window m_window;
    private final SidecarWindow m_sidecar;
    private final Timer m_timer = new Timer(DELAY, this);
    private int m_targetWidth;
    private int m_targetHeight;
    private int m_step;

    SidecarResizerImpl(Window window, SidecarWindow sidecar)
    {
        m_window = window;
        m_sidecar = sidecar;
    }

    @Override
    public void setTargetWidth(int width)
    {
        m_targetWidth = width;
    }

    @Override
    public void setTargetHeight(int height)
    {
        m_targetHeight = height;
    }

    @Override
    public void start()
    {
        m_step = 0;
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
        int left = STEPS - m_step + 1;
        int width = m_window.getWidth() + (m_targetWidth - m_window.getWidth()) / left;
        // The target is the content's height; the window adds its header and borders to it.
        int frame = m_window.getPreferredSize().height - m_sidecar.getContentPane().getPreferredSize().height;
        int height = m_window.getHeight() + (m_targetHeight + frame - m_window.getHeight()) / left;
        m_window.setSize(width, height);
        if (m_sidecar.getSidecarLayout() != null)
            m_sidecar.updateLocation();
        if (m_step >= STEPS)
        {
            m_timer.stop();
            finish();
        }
    }

    private void finish()
    {
        if (m_sidecar.getContentPane() instanceof JComponent)
            ((JComponent) m_sidecar.getContentPane()).putClientProperty(SidecarWindow.PACK_ANIMATION_RUNNING, null);
        if (m_sidecar.getContainer() != null)
            m_sidecar.getContainer().getScrollPane().setVerticalScrollBarPolicy(
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_window.validate();
    }
}

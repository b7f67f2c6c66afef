package veldaren.sidecar;

import java.awt.AWTEvent;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;

import jutils.ErrorLog;

/**
 * Listens to the window events of the whole application and hands them on while dispatching is
 * allowed. It starts listening when it is made, and right after it replays the activation of the
 * window that is active then.
 */
public abstract class SidecarListenerBase implements AWTEventListener
{
    private WindowEvent m_lastEvent;

    protected SidecarListenerBase()
    {
        Window active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        if (active != null)
            m_lastEvent = new WindowEvent(active, WindowEvent.WINDOW_ACTIVATED);
        Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.WINDOW_EVENT_MASK);
        ErrorLog.invokeLater(new SidecarInitTask(this));
    }

    /**
     * Stops listening.
     */
    public void dispose()
    {
        Toolkit.getDefaultToolkit().removeAWTEventListener(this);
    }

    @Override
    public void eventDispatched(AWTEvent event)
    {
        if (!(event instanceof WindowEvent))
            return;
        m_lastEvent = (WindowEvent) event;
        if (isDispatchAllowed())
            onWindowActivation(m_lastEvent);
    }

    /**
     * Handles a window event; a null event is ignored.
     */
    protected abstract void onWindowActivation(WindowEvent e);

    protected boolean isDispatchAllowed()
    {
        return true;
    }

    /**
     * Whether activating the window counts for the sidecar: any window that is showing.
     */
    protected boolean acceptsWindow(Window window)
    {
        return window != null && window.isShowing();
    }

    static WindowEvent getLastEvent(SidecarListenerBase listener)
    {
        return listener.m_lastEvent;
    }
}

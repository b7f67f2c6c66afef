package veldaren.sidecar;

import java.awt.Window;

import trader.common.ComponentUtil;

/**
 * Fades a sidecar window in or out. While it runs the sidecar counts as animating; a fade-in shows
 * the window first and runs its pending actions at the end, a fade-out hides the window at the end
 * and disposes a dismissed one.
 */
class SidecarWindowFadeAnimation extends WindowFadeAnimation
{
    private final SidecarWindow m_sidecar;

    SidecarWindowFadeAnimation(Window window, SidecarWindow sidecar, WindowFadeAnimationSpeed speed)
    {
        super(window, speed);
        m_sidecar = sidecar;
    }

    @Override
    protected void onStart(boolean fadeIn)
    {
        SidecarWindow.setAnimating(m_sidecar, true);
        if (fadeIn && !m_sidecar.isVisible())
        {
            ComponentUtil.setWindowOpacity(m_sidecar, 0f);
            m_sidecar.setVisibleNow(true);
        }
    }

    @Override
    protected void onEnd(boolean fadeIn)
    {
        SidecarWindow.setAnimating(m_sidecar, false);
        if (fadeIn)
        {
            m_sidecar.scheduleDeferred();
            return;
        }
        m_sidecar.setVisibleNow(false);
        if (SidecarWindow.isDismissed(m_sidecar))
            m_sidecar.dispose();
    }
}

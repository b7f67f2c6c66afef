/*
 * Holder whose destroy call unregisters one property change listener from the main application's
 * settings, so the listener lives exactly as long as the holder.
 */
package pelbetec;

import java.beans.PropertyChangeListener;

import obtator.trader.common.DerivativeManagerHolder;

final class ListenerDisposer implements DerivativeManagerHolder
{
    final PropertyChangeListener listener;
    
    ListenerDisposer(final PropertyChangeListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void destroy() {
        HotkeyAction.getMainApp().getSettings().removeListener(this.listener);
    }
}

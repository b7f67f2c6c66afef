package veldaren.plaf;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
 * Brings every window up to date when the look and feel changes.
 */
public class LookAndFeelListener implements PropertyChangeListener
{
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        if (!"lookAndFeel".equals(evt.getPropertyName()))
            return;
        for (Window w : Window.getWindows())
            SwingUtilities.updateComponentTreeUI(w);
    }
}

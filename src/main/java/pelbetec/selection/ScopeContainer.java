package pelbetec.selection;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The windows that were opened in a selection scope.
 */
public class ScopeContainer
{
    private final List<Window> m_windows = new CopyOnWriteArrayList<Window>();

    /**
     * @param toFront true to bring the window to the front
     */
    public void add(Window window, boolean toFront)
    {
        if (!m_windows.contains(window))
        {
            m_windows.add(window);
        }
        if (toFront)
        {
            window.toFront();
        }
    }
}

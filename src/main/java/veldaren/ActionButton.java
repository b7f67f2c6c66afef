package veldaren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * A button that performs an action; when it has a popup menu, a click shows the menu under it
 * as well.
 */
public class ActionButton extends JButton
{
    public ActionButton(Action action)
    {
        super(action);
        addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                JPopupMenu menu = getPopupMenu();
                if (menu != null && isShowing())
                    menu.show(ActionButton.this, 0, getHeight());
            }
        });
    }

    /**
     * The menu shown on a click; none by default.
     */
    public JPopupMenu getPopupMenu()
    {
        return null;
    }

    /**
     * Releases the button: it forgets its action.
     */
    public void destroy()
    {
        setAction(null);
    }
}

package veldaren;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action whose subclass only says what it does.
 */
public abstract class ActionAdapter extends AbstractAction
{
    public abstract void execute();

    @Override
    public void actionPerformed(ActionEvent e)
    {
        execute();
    }
}

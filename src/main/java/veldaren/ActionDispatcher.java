package veldaren;

import java.awt.event.ActionListener;

/**
 * Hands the actions of a source to its listeners.
 */
public interface ActionDispatcher
{
    void addActionListener(ActionListener listener);
}

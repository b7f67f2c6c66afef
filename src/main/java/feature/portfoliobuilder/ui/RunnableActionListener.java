/*
 * Runs the given runnable directly, on the thread delivering the event, for each action event.
 */
package feature.portfoliobuilder.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunnableActionListener implements ActionListener
{
    
    final Runnable runnable;
    
    final ActionPanel owner;

    RunnableActionListener(ActionPanel actionPanel, Runnable runnable)
    {
        super();
        owner = actionPanel;
        this.runnable = runnable;
    }


    @Override
    public void actionPerformed(ActionEvent e)
    {
        runnable.run();
    }

}

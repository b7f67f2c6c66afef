/*
 * Reacts to each combo action by queueing a SelectedTypeRunnable through ErrorLog.invokeLater.
 * That runnable reads the combo's selection only when it runs, not at the moment of the event.
 */
package feature.portfoliobuilder.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.ErrorLog;

class ComboActionListener implements ActionListener
{
    
    final PerformanceTypeSelector selector;

    ComboActionListener(PerformanceTypeSelector performancetypeselector)
    {
        super();
        selector = performancetypeselector;
    }


    @Override
    public void actionPerformed(ActionEvent e)
    {
        ErrorLog.invokeLater(new SelectedTypeRunnable(this));
    }
}

/*
 * When a security definition lookup completes with the mode at zero, stores the first result as
 * the panel's underlying and schedules an UnderlyingUpdateTask on the Swing event thread; an empty
 * result only logs a warning.
 */
package feature.combo;

import javax.swing.SwingUtilities;

import jclient.SecDefProcessor;

import elrelin.ProcessEvent;

import jutils.ErrorLog;

class UnderlyingSelectionListener implements SecDefProcessor
{
    final ComboRatioPanel owner;

    UnderlyingSelectionListener(ComboRatioPanel pc)
    {
        owner = pc;
    }

    @Override
    public void process(ProcessEvent event)
    {
        if (ComboConfigMgr.mode==0)
        {
            if (event.getResults().size() == 0)
            {
                ErrorLog.warn("No Underlying");
                return;
            }

            ComboRatioPanel.setUnderlying(owner, event.getResults().get(0));
        }
            SwingUtilities.invokeLater(new UnderlyingUpdateTask(this));

    }
}

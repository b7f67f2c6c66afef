/*
 * Rebuild command of the lab panel, which takes one of three paths. It refuses with an error while
 * the primary button is selected. While the button host is disabled, it runs the secondary details
 * action directly. Otherwise it asks the user through REBUILD_PROMPT.
 */
package feature.probabilitylab;

import feature.messages.Messages;
import feature.probabilitylab.model.LabModel;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import jutils.ErrorLog;

import trader.action.ActionHandler;
import trader.common.tag.TimeTagLabels;

class RebuildStrategyAction extends ActionHandler
{
    final ProbLabPanel labPanel;

    RebuildStrategyAction(ProbLabPanel panel, String text)
    {
        super(text);
        labPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent ev)
    {
        // The error is shown against the secondary button, with the UI's text filled into the
        // message.
        if (ProbLabPanel.getPrimaryButton(labPanel).getState().isSelected())
        {
            ErrorLog.error(ProbLabPanel.getSecondaryButton(labPanel),
                        TimeTagLabels.REBUILD_BLOCKED.format(new String[] { (ProbLabPanel.getUi(labPanel).getText()) }));
            return;
        }
        if (!ProbLabPanel.getButtonHost(labPanel).getState().isEnabled())
        {
            ProbLabPanel.getUiSecondary(labPanel).setMode(ProbLabPanel.getDetails(labPanel).getValue());
            ProbLabPanel.getDetailsSecondary(labPanel).getAction().actionPerformed(ev);
            return;
        }
        int busy = Messages.REBUILD_PROMPT.show(new String[0]);
        // Yes sets the host mode and runs the spread action. No asks the lab model, if there is
        // one, to rebuild its strategy. Any other answer, such as cancel, just refreshes the
        // panel.
        if (busy == JOptionPane.YES_OPTION)
        {
            ProbLabPanel.getUiHost(labPanel).setMode(ProbLabPanel.getMode(labPanel).getValue());
            ProbLabPanel.getSpread(labPanel).getAction().actionPerformed(ev);
        } else if (busy == JOptionPane.NO_OPTION)
        {
            LabModel labModel = ProbLabPanel.getModel(labPanel) == null ? null : ProbLabPanel.getModel(labPanel).getLabModel();
            if (labModel != null)
                labModel.onRebuildStrategy();
        } else
        {
            ProbLabPanel.refreshAll(labPanel);
        }
    }
}

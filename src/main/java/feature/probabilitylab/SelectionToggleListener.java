/*
 * Passes the toggle box's state to the lab model, when one exists, and to the tab content's
 * positions selection, then refreshes the table and the rows.
 */
package feature.probabilitylab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionToggleListener implements ActionListener
{
    final ProbabilityLabPanel labPanel;

    SelectionToggleListener(ProbabilityLabPanel c)
    {
        labPanel = c;
    }

    @Override
    public void actionPerformed(ActionEvent ev)
    {
        if (ProbabilityLabPanel.modelOf(labPanel) != null)
        {
            ProbabilityLabPanel.modelOf(labPanel).setToggled(ProbabilityLabPanel.toggleBoxOf(labPanel).isSelected());
        }
        // Both values are set before the refreshes so the redraw sees the new state.
        ProbabilityLabPanel.contentOf(labPanel).getOrMakeContent()
                .setPositionsSelected(ProbabilityLabPanel.toggleBoxOf(labPanel).isSelected());
        ProbabilityLabPanel.tableOf(labPanel).refreshTable();
        ProbabilityLabPanel.refreshRowsOf(labPanel);
    }
}

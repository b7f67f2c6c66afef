/*
 * Window tab callback that passes ModelChangeEvents to ProbLabPanel.handleStateChangeOf for its
 * panel; any other event is logged as a warning and dropped.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.ModelChangeEvent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

class LabEventHandler implements WintabCallback
{
    final ProbLabPanel labPanel;

    LabEventHandler(ProbLabPanel c)
    {
        labPanel = c;
    }

    @Override
    public void onEvent(ModelEvent ev)
    {
        if (!(ev instanceof ModelChangeEvent))
        {
            ErrorLog.warn("Unexpected event:" + ev);
            return;
        }
        ProbLabPanel.handleStateChangeOf(labPanel, (ModelChangeEvent) ev);
    }
}

/*
 * Window tab callback that forwards ModelChangeEvents to ProbabilityLabPanel.applyLoadResultOf for
 * its panel, warning about and ignoring any other kind of event.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.ModelChangeEvent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

class PositionEventHandler implements WintabCallback
{
    final ProbabilityLabPanel labPanel;

    PositionEventHandler(ProbabilityLabPanel c)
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
        ProbabilityLabPanel.applyLoadResultOf(labPanel, (ModelChangeEvent) ev);
    }
}

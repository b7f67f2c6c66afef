/*
 * Asks the panel's derivative service for all entries using the panel's query context; the reply
 * reaches the result view through InvokeLaterListener and InvokeRunnable, not here.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class LoadAction extends TaggedActionHandler
{
    final DerivativesPanel panel;

    LoadAction(DerivativesPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public void perform(ActionEvent event) {
        DerivativesPanel.derivativeService(this.panel).requestAll(new InvokeLaterListener(this), DerivativesPanel.queryContext(this.panel));
    }
}

/*
 * Toolbar action that asks the panel's derivative service for matches with a zero-length filter
 * array, so no column filter applies, and shows them in the panel's result view.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import feature.derivatives.DerivativeFilter;

import trader.action.TaggedActionHandler;

class ApplyAllAction extends TaggedActionHandler
{
    final DerivativesPanel panel;

    ApplyAllAction(DerivativesPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public void perform(ActionEvent event) {
        DerivativesPanel.resultView(this.panel).show(DerivativesPanel.derivativeService(this.panel).findMatching(new DerivativeFilter[0]));
    }
}

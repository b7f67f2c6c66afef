/*
 * Searches derivatives for an expiry range typed into two text fields, using the panel's query
 * context, and puts whatever findByExpiry returns into the panel's result view.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import javax.swing.JTextField;

import feature.derivatives.ExpiryRange;

import optionmodel.Expiry;

import trader.action.TaggedActionHandler;

class ExpiryRangeAction  extends TaggedActionHandler
{
     final JTextField fromField;
     final JTextField toField;
     final DerivativesPanel panel;

     ExpiryRangeAction(DerivativesPanel panel, String name, JTextField fromField, JTextField toField) {
        super(name);
        this.panel = panel;
        this.fromField = fromField;
        this.toField = toField;
    }

    @Override
    public void perform(ActionEvent event) {
        // The result is shown as soon as findByExpiry returns, on the calling thread;
        // ExpiryRangeSearchAction uses requestExpiry instead.
        DerivativesPanel.resultView(this.panel).show(DerivativesPanel.derivativeService(this.panel).findByExpiry(new ExpiryRange(Expiry.parse(this.fromField.getText()), Expiry.parse(this.toField.getText())), DerivativesPanel.queryContext(this.panel)));
    }
}

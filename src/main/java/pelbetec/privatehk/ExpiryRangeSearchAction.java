/*
 * Builds the same expiry range from two text fields as ExpiryRangeAction, but asks the service
 * through requestExpiry and passes an EdtDispatchConsumer built on this action to receive the
 * result.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import javax.swing.JTextField;

import feature.derivatives.ExpiryRange;

import optionmodel.Expiry;

import trader.action.TaggedActionHandler;

class ExpiryRangeSearchAction  extends TaggedActionHandler
{
     final JTextField fromField;
     final JTextField toField;
     final DerivativesPanel panel;

     ExpiryRangeSearchAction(DerivativesPanel panel, String name, JTextField fromField, JTextField toField) {
        super(name);
        this.panel = panel;
        this.fromField = fromField;
        this.toField = toField;
    }

    @Override
    public void perform(ActionEvent event) {
        // This method displays nothing itself; showing the result is left to the consumer passed
        // here.
        DerivativesPanel.derivativeService(this.panel).requestExpiry(new ExpiryRange(Expiry.parse(this.fromField.getText()), Expiry.parse(this.toField.getText())), new EdtDispatchConsumer(this), DerivativesPanel.queryContext(this.panel));
    }
}

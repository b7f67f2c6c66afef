/*
 * Button action that disposes the report dialog it was built with straight away, without first
 * hiding it or resetting its panel as closeReport does.
 */
package feature.error;

import java.awt.event.ActionEvent;

import trader.common.tag.ActionTag;

class CancelAction extends trader.action.TaggedActionHandler {
    final ReportProblemDialog dialog;

    CancelAction(ReportProblemDialog dialog, ActionTag dialogButton) {
        super(dialogButton);
        this.dialog = dialog;
    }

    @Override
    public void perform(ActionEvent event) {
        this.dialog.dispose();
    }
}

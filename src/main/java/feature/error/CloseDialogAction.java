package feature.error;

import java.awt.event.ActionEvent;

import trader.common.tag.ActionTag;

/**
* Action that hides the report dialog, resets its content and disposes it.
*/
class CloseDialogAction extends trader.action.TaggedActionHandler {
    final ReportProblemDialog dialog;

    /**
     * Instantiates a new close action.
     */
    CloseDialogAction(ReportProblemDialog dialog, ActionTag dialogButton) {
        super(dialogButton);
        this.dialog = dialog;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void perform(ActionEvent event) {
        // Hides, resets the panel, then disposes; CancelAction only disposes and leaves the panel
        // content as is.
        dialog.closeReport();
    }
}

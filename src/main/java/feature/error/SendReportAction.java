package feature.error;

import java.awt.event.ActionEvent;
import java.io.File;

import jutils.ErrorLog;
import jutils.NamedThread;

/**
 * Sends the report file in a background thread and closes the dialog. The
 * file is discarded first unless sending diagnostics is selected.
 */
class SendReportAction extends trader.action.TaggedActionHandler {

	final UploaderDialog dialog;
	final File file;
	final String description;

	SendReportAction(UploaderDialog dialog, String buttonLabel, File file, String description) {
		super(buttonLabel);
		this.dialog = dialog;
		this.file = file;
		this.description = description;
	}

	@Override
	public void perform(ActionEvent event) {
		UploaderDialog current = this.dialog;
		
		if (ReportProblemDialog.debugMode) {
			this.dialog.dispose();
		} else {
		
			// The discard happens before the send thread starts, and only when diagnostics are
			// unchecked.
			if (!UploaderDialog.getSendDiagnostics(current).isSelected()) {
				ReportService.discard(this.file);
			}
	
			// The choice is stored on the ErrorLog, so it outlasts this dialog.
			ErrorLog.getInstance().setSendDiagnostics(UploaderDialog.getSendDiagnostics(current).isSelected());
	
			// The send runs on its own thread and the dialog closes at once.
			new NamedThread(new SendReportTask(this), "uploader").start();
			this.dialog.dispose();
		}

	}
}

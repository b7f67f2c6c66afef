package feature.error;

import java.awt.event.ActionEvent;
import java.io.File;

import jutils.NamedThread;

/**
 * Closes the uploader dialog without sending, and deletes the report file in the background.
 */
class DontSendAction extends trader.action.TaggedActionHandler {

	final UploaderDialog dialog;
	final File file;

	DontSendAction(UploaderDialog dialog, String buttonLabel, File file) {
		super(buttonLabel);
		this.dialog = dialog;
		this.file = file;
	}

	@Override
	public void perform(ActionEvent event) {
		new NamedThread(new DeleteFileTask(this), "uploader").start();
		this.dialog.dispose();
	}
}

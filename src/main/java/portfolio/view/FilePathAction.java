/*
 * Re-reads the owning transfer panel's text field as a file and stores it on the panel. It then
 * rewrites the field with that file's canonical path, or clears the field when the file is null.
 */
package portfolio.view;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;

import jutils.ErrorLog;

@SuppressWarnings("serial")
class FilePathAction extends AbstractAction {
	final TransferInputPanel owner;
	
	FilePathAction(TransferInputPanel panel, String key) {
		super(key);
		owner = panel;
	}
	
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.setFile(TransferInputPanel.fileFromField(owner.getField()));
        try {
            owner.getField().setText(owner.getFile() == null ? "" : owner.getFile().getCanonicalPath());
        } catch (IOException ie) {
        	// getCanonicalPath can throw; the exception is only logged and the field keeps the
        	// text the user typed, while the panel already holds the new file.
        	ErrorLog.log(ie);
        }
    }
}

/*
 * Accepts directories and files ending in .wsp, case-insensitively, for both Swing file choosers
 * and java.io listings.
 */
package trader.workspace;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import trader.common.tag.TimeTagLabels;

/**
 * Filter for the Workspace files
 */
class WorkspaceFileFilter extends FileFilter implements java.io.FileFilter {
	@Override
	public boolean accept(File f) {
		if (f == null) {
			return false;
		} else if (f.isDirectory()) {
			return true;
		} else if (f.getName().toLowerCase().endsWith(".wsp".toLowerCase())) {
			return true;
		} else {
			return false;
		}
	}
	@Override
	public String getDescription() {
		return TimeTagLabels.WORKSPACE_FILES.getText();
	}
}

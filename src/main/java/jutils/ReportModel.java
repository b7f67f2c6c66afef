package jutils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What a problem report holds: its description and the files sent with it.
 */
public class ReportModel {
	private String description = "";
	private final List<File> files = new ArrayList<File>();

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = ErrorLog.nullToEmpty(description);
	}

	public void addFile(File file) {
		files.add(file);
	}

	public List<File> getFiles() {
		return new ArrayList<File>(files);
	}
}

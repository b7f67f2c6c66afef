package elradex;

import java.io.FileFilter;

/**
 * The filters that pick the files of a folder.
 */
final class FileFilters {
	/** The files that the program can read. */
	static final FileFilter SUPPORTED = f -> f.canRead();

	private FileFilters() {
	}
}

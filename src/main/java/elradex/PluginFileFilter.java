/*
 * Accepts only regular files that FileFilters.SUPPORTED also accepts; directories are rejected,
 * and the owner is never consulted.
 */
package elradex;

import java.io.File;
import java.io.FileFilter;

class PluginFileFilter implements FileFilter {
	final FileCallbacks owner;

	PluginFileFilter(FileCallbacks owner) {
		this.owner = owner;
	}

	@Override
	public boolean accept(File f) {
		return f.isFile() && FileFilters.SUPPORTED.accept(f);
	}
}

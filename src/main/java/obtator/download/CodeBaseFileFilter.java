/*
 * Accepts files that have the given extension, ignoring case, come from the given codebase and are
 * not the excluded file. The codebase and exclusion checks are skipped while
 * DownloadCache.skipChecks is set.
 */
package obtator.download;

import java.io.File;
import java.io.FileFilter;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.FileNames;

final class CodeBaseFileFilter implements FileFilter {
    final String extension;
    final String codeBase;
    final File excludedFile;
    
    CodeBaseFileFilter(String extension, String codeBase, File excludedFile) {
        this.extension = extension;
        this.codeBase = codeBase;
        this.excludedFile = excludedFile;
    }

    @Override
    public boolean accept(File pathname) {
        boolean g = DownloadCache.skipChecks;
        String extension = FileNames.getExtension(pathname.getName());
        boolean acceptable = this.extension.equalsIgnoreCase(extension);
        boolean condition = !g ? acceptable
                        && DownloadCache.getCodeBase(pathname).equalsIgnoreCase(codeBase)
                        && !pathname.equals(excludedFile) : acceptable;
        // While ExceptionCauses.counter is non-zero, each call inverts the shared skipChecks flag,
        // so successive calls alternate between the full test and the extension-only test.
        if (ExceptionCauses.counter != 0) 
            DownloadCache.skipChecks = !g;
        return condition;
    }

}

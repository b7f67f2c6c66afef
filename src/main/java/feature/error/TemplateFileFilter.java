/*
 * FileFilter that accepts names ending in .tpl or .def. For example, a.tpl and b.def pass while
 * c.txt does not.
 */
package feature.error;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts files ending in ".tpl" or ".def".
 */
final class TemplateFileFilter implements FileFilter {
    TemplateFileFilter() {
    }

    public boolean accept(File file) {
        boolean debugMode = ReportProblemDialog.debugMode;
        boolean matches = file.getName().endsWith(".tpl");
        // In debug mode only .tpl names are accepted.
        if (!debugMode) {
            if (!matches) {
                matches = file.getName().endsWith(".def");
                if (debugMode) {
                    return matches;
                }

                if (!matches) {
                    return false;
                }
            }

            matches = true;
        }

        return matches;
    }
}

/*
 * Limits a file chooser to folders, so the user can browse, and to files whose name ends with csv;
 * null is rejected.
 */
package ia.altatec.view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import ji18n.Language;

/**
 * Only allow csv and dirs
 */
class CsvFileFilter extends FileFilter {
    final ImportFitDialog dialog;

    /**
     * Constructs the object.
     */
    CsvFileFilter(ImportFitDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public String getDescription() {
        return Language.get("CSV_Description");
    }

    @Override
    public boolean accept(File f) {
        if (f == null)
            return false;
        if (f.isDirectory())
            return true;
        // Lowercasing makes the match ignore case, so CSV and Csv pass too.
        String extension = f.getName().toLowerCase();
        return extension.endsWith("csv");
    }
}

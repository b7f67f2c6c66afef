/*
 * Lets the user pick a file of fitted curves and parses it, keeping only curves whose labels the
 * host already has. On OK the result is stored under the file's canonical path and a select-fit
 * event is posted. The file prompt opens once through a task queued by the constructor and again
 * from each Browse click, both via runImport to importFile. Each approved pick first resets the
 * dialog, so a failed attempt leaves OK disabled and no curves pending. importedFit carries the
 * parse result from importFile to onOk.
 */
package ia.altatec.view;

import com.ib.jolt.util.Sets;
import com.ib.jolt.util.Strings;

import ia.altatec.ImportedFit;
import ia.altatec.Log;
import app.altatec.chart.SelectFitEvent;
import app.altatec.chart.VolExportWriter;
import ia.altatec.model.UnderlyingModelView;

import feature.messages.Messages;
import feature.wizard.WizardPage;

import jcolumn.style.StyleDecoratedRenderer;

import ji18n.Language;

import jutils.ErrorLog;
import jutils.OkCancelDialog;

import trader.common.document.DocumentFormat;
import trader.common.tag.TimeTagLabels;

import obtator.veldaren.FormGridLayout;

import veldaren.filechooser.SettingsFileChooser;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A dialog importing fitted curves from a file.
 */
public final class ImportFitDialog extends OkCancelDialog {
    /**
     * Used when the label field is blank, and set as that field's text on every reset.
     */
    private final static String DEFAULT_LABEL = "imported";

    private final UnderlyingModelView owner;
    private final JFileChooser fileChooser;
    private final JTextField pathField = new JTextField();
    private final JTextField labelField = DocumentFormat.createField( 32, false);
    private final WizardPage wizard = new WizardPage(TimeTagLabels.IMPORT_FIT.getText());

    /**
     * Replaced on every reset; it gets a path and curves only after a file parses with at least
     * one known curve.
     */
    private ImportedFit importedFit = new ImportedFit();

    /**
     * Constructs the dialog.
     */
    public ImportFitDialog(Window owner, UnderlyingModelView model) {
        super(owner, true);
        this.owner = model;
        // The chooser starts in the directory of the host context's settings.
        this.fileChooser = new SettingsFileChooser(this.owner.getHost().getContext().getSettings().getDirectory() );
        fileChooser.setFileSelectionMode( JFileChooser.FILES_ONLY);
        fileChooser.setFileFilter( new CsvFileFilter(this) );

        buildUi();
        // Reset runs before pack, so the dialog is first sized with the placeholder path text and
        // with OK disabled.
        reset();

        setTitle(TimeTagLabels.IMPORT_FIT.getText());
        setResizable( false);
        pack();

        ErrorLog.register(this);
        // Queues the first file prompt through ErrorLog.invokeLater instead of running it during
        // construction.
        ErrorLog.invokeLater( new ImportFileTask(this));
    }

    private void buildUi() {
        pathField.setEditable( false);
        pathField.setBorder( BorderFactory.createEmptyBorder(0,0,0,5) );

        JButton importButton = TimeTagLabels.BROWSE.createButton();
        importButton.addActionListener( new ImportButtonListener(this) );

        JPanel importPanel = new JPanel( new BorderLayout(5, 0) );
        importPanel.add( pathField, BorderLayout.CENTER);
        importPanel.add( importButton, BorderLayout.EAST);

        JPanel buttonPanel = wizard.getButtonPanel();
        buttonPanel.setBorder( BorderFactory.createEmptyBorder(5, 5, 5, 5) );
        buttonPanel.setLayout( new FormGridLayout(2) );
        buttonPanel.add( new JLabel( Language.get( "File_to_Import") ) );
        buttonPanel.add( importPanel );
        buttonPanel.add( new JLabel( Language.get( "Custom_Label" ) ) );
        buttonPanel.add( labelField );

        setContent(wizard);
    }

    /**
     * Applies the label and stores the imported fit.
     */
    @Override public boolean onOk() {
        // Returning false keeps the dialog open while no file has been imported.
        if (importedFit.isEmpty())
            return false;

        String label = labelField.getText();
        // A label that is empty or only whitespace falls back to "imported".
        if (Strings.isWhitespace(label) )
            label = DEFAULT_LABEL;

        importedFit.setLabel(label);
        String path = importedFit.getPath();
        Log.debug(owner, "import finished", path, label);

        // The key is the canonical path that isAlreadyImported checks, so one file cannot be
        // imported twice.
        owner.getHost().getData().getImportedFits().put(path,importedFit);
        owner.getHost().postEvent( new SelectFitEvent(path) );
        return true;
    }

    /*
     * Prompts the user to select a file and reads the curves from it.
     */
    private void importFile() {
        // Any chooser result other than approval returns before reset, so an earlier loaded file
        // and its label stay in place.
        if (0 != fileChooser.showOpenDialog(this) ) { // 0 means approved, which is the same as 'ok'
            return;
        }
        reset();

        File file = fileChooser.getSelectedFile();
        if (file == null) {
            showError( Language.get( "No_file_selected") );
            return;
        }
        if (file.isDirectory() ) {
            showError( Language.get( "Only_files_can_be_imported" ) );
            return;
        }
        if (!file.canRead() ) {
            showError( Language.get( "Cannot_read_file" ) );
            return;
        }

        String message;
        try {
            // A canonical path resolves relative parts and links, so different spellings of the
            // same file give the same key.
            String path = file.getCanonicalPath();
            if (isAlreadyImported(path) ) {
                message = Language.get( "File_already_imported" );
                showError(message);
                return;
            }

            //read file
            Map curveMap;
            // try-with-resources closes the reader even if parsing throws; an IOException goes to
            // the catch below.
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                curveMap = VolExportWriter.parseFits(reader);
            }

            if (curveMap.isEmpty() ) {
                showError( Language.get("No_valid_curves_found" ) );
                return;
            }
            Set<String> labels = curveMap.keySet();

            //check unknowns
            Set<String> unknown = findUnknownCurves(labels);

            Log.debug(owner, "read", labels, "unknown", unknown);

            // Example: the file has labels A, B and C and the host knows A and B, so unknown is
            // {C}; a partial-import message is shown and A and B are kept. If the host knows none
            // of them, both sets have the same size and the import is refused.
            if (!unknown.isEmpty() ) {
                if (unknown.size() == labels.size() ) {
                    String kind = StyleDecoratedRenderer.getTextContractDesc(owner.getUnderlying() );
                    message = Language.get( "No_matching_LTDs", kind);
                    showError(message);
                    return;
                }

                Messages.PARTIAL_IMPORT.show();
                // The keySet is a view of curveMap, so this drops those entries from the map
                // itself.
                curveMap.keySet().removeAll(unknown); // Remove unknowns.
            }

            importedFit.setPath(path);
            importedFit.setCurves(curveMap);

            pathField.setText( file.getName() );
            pathField.setToolTipText(path);

            // A date taken from the file name replaces the label; if none is found, the default
            // from reset stays.
            String label = VolExportWriter.extractDate( file.getName() );
            if (label != null)
                labelField.setText(label);

            setOkEnabled(true); // at this point we know this is the right file so we can enable the ok button
            // Packs again because the path field now holds the file name instead of the
            // placeholder.
            pack();

        } catch (IOException e) {
            message = Language.get("Cannot_read_file");
            showError(message);
        }
    }

    private void clearWizardMessages() {
        wizard.getHeader().clearMessage();
    }
    private void showError(String message) {
        wizard.getHeader().showError(message);
    }


    private void reset() {
        clearWizardMessages();

        importedFit = new ImportedFit();
        pathField.setText( Language.get( "Select_file_to_import") );
        pathField.setToolTipText( null);

        labelField.setText(DEFAULT_LABEL);
        setOkEnabled(false);
    }

    private boolean isAlreadyImported(String path) {
        return owner.getHost().getData().getImportedFits().containsKey(path);
    }

    /**
     * Labels in the file that are missing from the host's current curve labels; the host labels
     * are copied into a HashSet before the difference is taken.
     */
    private Set<String> findUnknownCurves(Set<String> labels) {
        return Sets.difference( labels, new HashSet<>(owner.getHost().getData().getCurves().getLabels()) );
    }

    /**
     * Static hook through which the package's listener and task classes reach the private
     * importFile.
     */
    static void runImport(ImportFitDialog dialog) {
        dialog.importFile();
    }

}

/*
 * Renames an imported curve set by showing its current label read-only next to a field for the new
 * label. The new-label field is backed by a validating document, and buildUi attaches a validity
 * listener to it and starts with OK disabled. onOk applies the text only if the document reports
 * valid, then posts a labels-changed event on the model. A task queued after construction handles
 * focusing the name field.
 */
package ia.altatec.view;

import ia.altatec.ImportedFit;
import ia.altatec.Log;
import app.altatec.chart.ChartView;
import ia.altatec.model.AltaTecModel;

import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ji18n.Language;

import jutils.ErrorLog;
import jutils.OkCancelDialog;

import trader.common.document.DocumentFormat;
import trader.common.tag.TimeTagLabels;

import obtator.veldaren.FormGridLayout;
import obtator.trader.common.document.LimitedDocument;

/**
 * A dialog to rename imported curve sets.
 *
 */
public class ImportRenameDialog extends OkCancelDialog {
    private final AltaTecModel model;
    private final ImportedFit importedFit;

    /**
     * The new-name field is built on this document, and its validity decides whether onOk accepts
     * the name.
     */
    private final LimitedDocument nameDocument = new LabelDocument(this, 32, true, true, true) ;
    private final JTextField oldNameField = new JTextField();
    private final JTextField newNameField = new DocumentFormat(nameDocument ,32);

    /**
     * Constructs the dialog.
     */
    public ImportRenameDialog(Window owner, AltaTecModel model, ImportedFit importedFit) {
        super(owner, true);
        this.model = model;
        this.importedFit = importedFit;

        buildUi();

        setTitle(TimeTagLabels.RENAME_IMPORT.getText() );
        setResizable( false);
        pack();

        ErrorLog.register(this);
        ErrorLog.invokeLater( new FocusNameFieldTask(this) );
    }

    /**
     * Applies the new label if it is valid.
     */
    @Override public boolean onOk() {
        // Validity is checked again here, so an invalid name keeps the dialog open even if OK is
        // enabled.
        boolean ok = nameDocument.isValid();
        if (ok) {
            String newName = newNameField.getText();
            Log.info(model, "renamed import", importedFit.getLabel(), newName);

            // Changes the label on the given ImportedFit itself, then posts the event so listeners
            // can pick up the new label.
            importedFit.setLabel(newName);
            model.postEvent( ChartView.LABELS_CHANGED);
            return true;
        }
        return false;
    }

    private void buildUi() {
        oldNameField.setEditable( false);
        oldNameField.setText( importedFit.getLabel() );

        nameDocument.addValidityListener( new NameValidityListener(this) );

        JPanel p = new JPanel( new FormGridLayout(2) );
        p.setBorder( BorderFactory.createEmptyBorder(5, 5, 5, 5) );
        p.add( new JLabel(Language.get("Current_s", Language.get( "Label") ) ) );
        p.add(oldNameField);
        p.add( new JLabel( Language.get( "Custom_Label" ) ) );
        p.add(newNameField);

        setContent(p);
        setOkEnabled(false);
    }

    /**
     * Static accessors give other classes in this package access to the private fields.
     */
    static ImportedFit getImportedFit(ImportRenameDialog dialog) {
        return dialog.importedFit;
    }

    static JTextField getNewNameField(ImportRenameDialog dialog) {
        return dialog.newNameField;
    }
}

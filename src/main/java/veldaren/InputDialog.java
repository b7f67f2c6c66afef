/*
 * Modal dialog asking for one line of text. showInputDialog builds it on a JFrame or JDialog
 * owner, shows it modally and returns the text accepted with OK, or null otherwise. init wires a
 * constrained document, a document listener and a delayed validator around the text field, stacks
 * the save strategy component above the labeled field, and opens the dialog at the mouse pointer.
 * onOk copies the field text into result, which showInputDialog then returns.
 */
package veldaren;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

import jclient.WindowTracker;
import trader.common.FontUtil;

public class InputDialog extends jutils.ModalDialog implements jutils.OkHandler {
    private String result;
    private JTextField inputField = new JTextField(20);
    
    public static String showInputDialog(Window frame, String title, String errorCaption, String hint, String preFillInString, EntryConstraints entryConstraints) {
        InputDialog dlg;
        // Any owner that is not a JFrame is cast to JDialog.
        if (frame instanceof JFrame) {
            dlg = new InputDialog((JFrame)frame, title, errorCaption, hint, preFillInString, entryConstraints);
        } else {
            dlg = new InputDialog((JDialog)frame, title, errorCaption, hint, preFillInString, entryConstraints);
        }
        // When showModal returns false, result is never read and null is returned.
        if (!dlg.showModal()) {
            return null; 
        }
        return dlg.result;
    }
    
    private InputDialog(JFrame frame, String title, String errorCaption, String hint, String preFillInString, EntryConstraints entryConstraints) {
        super(frame);
        init(title, errorCaption, hint, preFillInString, entryConstraints);
    }
    
    private InputDialog(JDialog frame, String title, String errorCaption, String hint, String preFillInString, EntryConstraints entryConstraints) {
        super(frame);
        init(title, errorCaption, hint, preFillInString, entryConstraints);
    }

    private void init(String title, String errorCaption, String hint, String preFillInString, EntryConstraints entryConstraints) {
        final OrderSaveStrategy saveStrategy = new OrderSaveStrategy(this, errorCaption);
        final DelayedValidator reValidator = new DelayedValidator(this, 500,  entryConstraints, saveStrategy);
        DocumentListener docListener = new InputDocumentListener(this, entryConstraints, saveStrategy, reValidator);
        obtator.trader.common.document.LimitedDocument doc = new ConstrainedDocument(this, 20, obtator.trader.common.document.LimitedDocument.DEFAULT_FILTER, true, entryConstraints);
        // The listener is attached before setText, so the pre-filled string already passes through
        // the listener and the document's constraints.
        doc.addDocumentListener(docListener);
        inputField.setDocument(doc);
        inputField.setText(preFillInString);
        final LabeledFieldPanel settingsPanel = new LabeledFieldPanel(hint, inputField);
        JPanel titledPanel = new JPanel();
        titledPanel.setLayout(new BoxLayout(titledPanel, BoxLayout.Y_AXIS));
        titledPanel.add(saveStrategy);
        titledPanel.add(FontUtil.createSpacer());
        titledPanel.add(settingsPanel);

        setTitle(title);
        setContentPanel((JComponent) titledPanel);
        pack();
        setResizable(false);
        // The dialog's top-left corner is placed at the current pointer position.
        Point pnt = MouseInfo.getPointerInfo().getLocation();
        setLocation(pnt);
        WindowTracker.track(this);
    }
    
    @Override
    public boolean onOk() {
        // Stores the text for showInputDialog to return.
        result = inputField.getText();
        return true;
    }
}

/*
 * Text field that paints a hint string over itself while it is empty and unfocused. Every
 * constructor funnels into the four-argument one, which stores the hint. setPlaceholder swaps the
 * hint and repaints, and paint draws the normal field first and then hands the hint to
 * TraderFormUtils.paintTextField.
 */
package obtator.jutils;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import obtator.trader.common.TraderFormUtils;

public class HintTextField extends JTextField {

    /**
     * Null means no hint is drawn unless Logging.debugMode is set.
     */
    private String placeholder;

    public HintTextField() {
        // The casts select the (Document, String, int) overload; a null document makes JTextField
        // create its default model.
        this((Document)null, (String)null, 0);
    }

    public HintTextField(String text) {
        this((Document)null, text, 0);
    }

    public HintTextField(int columns) {
        this((Document)null, (String)null, columns);
    }

    public HintTextField(String text, int columns) {
        this((Document)null, text, columns);
    }

    public HintTextField(Document doc, String text, int columns) {
        this(doc, text, columns, null);
    }

    public HintTextField(Document doc, String text, int columns, String placeholder) {
        super(doc, text, columns);
        this.placeholder = placeholder;
    }

    public void setPlaceholder(String placeholder) {
        if (!Logging.debugMode) {
            // Returns without repainting when Logging.sameText holds for the new and current hint.
            if (Logging.sameText(placeholder, this.placeholder)) {
                return;
            }
            this.placeholder = placeholder;
        }
        repaint();
    }

    public void clearPlaceholder() {
        setPlaceholder(null);
    }

    @Override
    public void paint(Graphics g) {
        boolean z = Logging.debugMode;
        super.paint(g);
        try {
            // Whitespace-only text counts as empty below, so a field holding just spaces still
            // shows the hint.
            String text = getDocument().getText(0, getDocument().getLength());
            if (z || this.placeholder != null) {
                boolean hasFocus = hasFocus();
                // the hint is drawn only over an empty, unfocused field
                if (!hasFocus && (z || text.trim().length() == 0)) {
                    TraderFormUtils.paintTextField((Graphics2D) g, this, this.placeholder);
                }
            }
        } catch (BadLocationException e) {
        }
    }
}

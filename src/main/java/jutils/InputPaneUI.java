package jutils;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import trader.common.FontUtil;

/**
 * This class implements a input pane UI which can be used to properly
 * apply a font setting to its JTextField component.
 */
public class InputPaneUI extends BasicOptionPaneUI {
    /**
     * Provide a reference to the input component.
     */
    @Override
    protected Object getMessage() {
        // The message must be an array whose second element is the input text field.
        Object[] msg = (Object[]) optionPane.getMessage();
        inputComponent = (JComponent) msg[1];
        Object initialObj = optionPane.getInitialSelectionValue();
        // An initial value is placed in the field fully selected, so typing replaces it.
        if (initialObj != null) {
            String initialVal = (String) initialObj;
            JTextField textField = ((JTextField) inputComponent);
            textField.setText(initialVal);
            textField.setSelectionStart(0);
            textField.setSelectionEnd(initialVal.length());
        }
        return msg;
    }

    /**
     * Overridden to change font settings and update the UI.
     */
    @Override
    public void update(Graphics g, JComponent c) {
        // Applies the font before painting, so the text field shows it.
        FontUtil.applyFont(c);
        super.update(g, c);
    }

}

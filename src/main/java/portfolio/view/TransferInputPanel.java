package portfolio.view;

import java.awt.FlowLayout;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jcolumn.portfolio.TransferInputColumn.SupportedInput;

import ji18n.Language;

import trader.common.tag.TaggedRadioButton;

/**
 * Asks how a transfer is entered (as percentage, amount or relative amount) and, optionally, the
 * file that the transfers are read from.
 */
public class TransferInputPanel extends JPanel {
    private final JTextField field = new JTextField(24);
    private File file;
    private SupportedInput supportedInput = SupportedInput.defaultInput();

    public TransferInputPanel() {
        super(new FlowLayout(FlowLayout.LEFT));
        TaggedRadioButton pct = new TaggedRadioButton("Percentage");
        TaggedRadioButton amount = new TaggedRadioButton("Amount");
        TaggedRadioButton relative = new TaggedRadioButton("Relative_Amount");
        ButtonGroup group = new ButtonGroup();
        SupportedInputListener listener = new SupportedInputListener(this, pct, amount);
        for (TaggedRadioButton button : new TaggedRadioButton[] {pct, amount, relative}) {
            group.add(button);
            button.addActionListener(listener);
            add(button);
        }
        pct.setSelected(supportedInput == SupportedInput.PCT);
        amount.setSelected(supportedInput == SupportedInput.AMOUNT);
        relative.setSelected(supportedInput == SupportedInput.AMOUNT_RELATIVE);
        add(field);
        add(new JButton(new FilePathAction(this, Language.get("Apply"))));
    }

    JTextField getField() {
        return field;
    }

    public File getFile() {
        return file;
    }

    void setFile(File file) {
        this.file = file;
    }

    public SupportedInput getSupportedInput() {
        return supportedInput;
    }

    void setSupportedInput(SupportedInput input) {
        supportedInput = input;
    }

    /** The file named in the field, or null when the field is blank. */
    static File fileFromField(JTextField field) {
        String text = field.getText() == null ? "" : field.getText().trim();
        return text.isEmpty() ? null : new File(text);
    }
}

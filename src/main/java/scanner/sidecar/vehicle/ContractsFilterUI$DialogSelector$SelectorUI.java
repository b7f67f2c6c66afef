package scanner.sidecar.vehicle;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * The look of the company selector of the contracts dialog: the selector and its list in the
 * dialog's font.
 */
class ContractsFilterUI$DialogSelector$SelectorUI extends BasicComboBoxUI {
    final Font font;

    ContractsFilterUI$DialogSelector$SelectorUI(CompanyFilterPanel owner, Font font) {
        this.font = font;
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        c.setFont(font);
    }

    @Override
    protected ComboPopup createPopup() {
        ComboPopup popup = super.createPopup();
        popup.getList().setFont(font);
        return popup;
    }
}

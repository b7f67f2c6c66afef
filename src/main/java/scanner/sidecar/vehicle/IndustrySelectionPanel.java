/*
 * Shows a compact industry selector: a styled button labelled with the last segment of the model's
 * pipe-separated selection, plus an info button. The info button is shown only while a selection
 * exists. The select button is enabled only while the model has a filter. Clicks go to
 * ButtonClickHandler, and showPopup opens a SettingsDialog parented to the enclosing dialog or
 * frame. Selections made elsewhere arrive through selectThrough, which writes the model and
 * refreshes both buttons. refresh clears the selection once the filter is gone.
 */
package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

import veldaren.sidecar.SidecarStyles;
import veldaren.switchcomponent.SwitchComponent;
import jutils.ErrorLog;
import jutils.IconKind;
import jutils.WindowOwner;
import jutils.WindowUtil;
import trader.common.tag.TimeTagLabels;
import obtator.i18n.LocaleUtil;

public class IndustrySelectionPanel extends JPanel {
    public static final String INDUSTRY_LIKE_KEY = "industryLike";
    public static final int PREFERRED_WIDTH = 220;
    
    private final JButton selectButton;
    private final IndustrySelectionModel model;
    private final IconButton infoButton;
    /**
     * Null until showPopup first runs; labelFor checks it before asking whether the dialog is
     * showing.
     */
    private SettingsDialog popup;
    
    protected IndustrySelectionModel getModel() {
        return this.model;
    }
    
    public IndustrySelectionPanel(IndustrySelectionModel model) {
        this.setLayout(new BorderLayout());
        this.setOpaque(false);
        this.model = model;
        this.selectButton = this.wrap(this.createButton(this.labelFor(model.getSelection())));
        // Same rule as refresh: the button is usable only while the model has a filter.
        this.selectButton.setEnabled(model.getFilter() != null);
        this.infoButton = this.wrap(this.createInfoButton());
        this.infoButton.setVisible(this.isInfoVisible());
        JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        left.setOpaque(false);
        left.add(this.selectButton);
        JPanel right = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        right.setOpaque(false);
        right.add(this.selectButton);
        right.add(this.infoButton);
        this.add(right, "North");
    }
    
    /**
     * Styles the component with the model's sidecar context and returns it typed as the argument,
     * so a component can be styled right where it is created.
     */
    public <T extends Component> T wrap(T component) {
        return SidecarStyles.apply(this.model.getSidecarContext(), component);
    }
    
    public void refresh() {
        this.model.getFilter();
        boolean enabled = this.model.getFilter() != null;
        this.selectButton.setEnabled(enabled);
        // Losing the filter also clears the selection through select, which resets the label to
        // the no-selection text and hides the info button.
        if (!enabled) {
            this.select(null);
        }
    }
    
    private IconButton createInfoButton() {
        IconButton btn = new IconButton();
        btn.setOpaque(false);
        btn.addActionListener(new InfoActionListener(this));
        btn.setToolTipText(TimeTagLabels.INFO_BUTTON_TOOLTIP.text());
        return btn;
    }
    
    protected void showPopup(JComponent comp) {
        // The dialog gets the select button's owning dialog as parent when there is one, otherwise
        // its frame.
        WindowOwner owner = WindowUtil.findOwner(selectButton);
        if (owner.getDialog() != null) {
            popup = new SettingsDialog(this, owner.getDialog());
        } else {
            popup = new SettingsDialog(this, owner.getFrame());
        }
        popup.setVisible(true);
        // Runs after setVisible returns and reads the selection from the model, so the label shows
        // whatever the dialog left there.
        this.selectButton.setText(this.labelFor(this.model.getSelection()));
    }
    
    private void applyBorder(JComboBox comboBox) {
        comboBox.setBorder(new MatteBorder(1, 1, 1, 1, IconKind.BORDER_COLOR));
    }
    
    private boolean select(String selection) {
        // Returns the model's own result, while the label and info button are updated from the
        // argument regardless of that result.
        boolean result = this.model.setSelection(selection);
        this.selectButton.setText(this.labelFor(selection));
        this.infoButton.setVisible(ErrorLog.isNotEmpty(selection));
        return result;
    }
    
    public String labelFor(String selection) {
        // While the popup is showing, an empty selection is labelled with the first-level text
        // instead of the no-selection text.
        if (this.popup != null && this.popup.isVisible() && ErrorLog.isEmpty(selection)) {
            return TimeTagLabels.FIRST_LEVEL_TEXT.text();
        }
        if (ErrorLog.isEmpty(selection)) {
            return TimeTagLabels.NO_SELECTION_TEXT.text();
        }
        // The bar is escaped because | is a regex operator. For example, "A|B|C" gives "C", and
        // "A|B|" gives "B" because split drops trailing empty strings. "|" splits to an empty
        // array, so the selection itself is returned.
        String[] parts = selection.split("\\|");
        return (parts.length <= 0) ? selection : parts[parts.length - 1];
    }
    
    public JButton createButton(String title) {
        JButton b = new JButton();
        b.setText(title);
        b.setBackground(IconKind.SELECTION_BACKGROUND);
        b.setForeground(Color.white);
        b.setUI(new IndustrySelectionComponent$SelectionButtonUI(this, null));
        b.setFocusable(false);
        // The font depends on whether the current locale is CJK.
        b.setFont(LocaleUtil.isCurrentCjk() ? SwitchComponent.CJK_FONT : SwitchComponent.DEFAULT_FONT);
        b.addActionListener(new ButtonClickHandler(this, b));
        return b;
    }
    
    private boolean isInfoVisible() {
        return ErrorLog.isNotEmpty(this.model.getSelection());
    }
    
    // === Access helpers for inner classes ===
    
    static boolean selectThrough(IndustrySelectionPanel self, String selection) {
        return self.select(selection);
    }
    
    static JButton getSelectButton(IndustrySelectionPanel self) {
        return self.selectButton;
    }
    
    static IndustrySelectionModel getModelOf(IndustrySelectionPanel self) {
        return self.model;
    }
    
    static void applyBorderThrough(IndustrySelectionPanel self, JComboBox comboBox) {
        self.applyBorder(comboBox);
    }
    
    static SettingsDialog getPopup(IndustrySelectionPanel self) {
        return self.popup;
    }
    
    static boolean isInfoVisibleOf(IndustrySelectionPanel self) {
        return self.isInfoVisible();
    }
    
}

/*
 * Builds the settings content for an industry selection. When the owner's model has a filter, the
 * panel shows three combo boxes built from that filter's choices, each with a caption, stacked at
 * the top. A row of two action buttons at the bottom is always added. onChange reads the
 * three-level selection out of the selector and hands it to the owner's select, so the model,
 * button label and info button update together. notifyChange and getFilterOf let other package
 * classes reach onChange and the selector.
 */
package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.plaf.light.LightTheme;
import jutils.ErrorLog;
import scanner.filter.TripleComboField;
import scanner.filter.TripleComboFilter;
import scanner.filter.TripleComboSelector;
import trader.common.tag.TimeTagLabels;
import obtator.veldaren.LabeledRowLayout;

class FilterPanel extends JPanel {
    /**
     * Stays null when the owner's model has no filter, because it is only created inside the
     * filter check below.
     */
    private TripleComboSelector filterModel;
    final IndustrySelectionPanel owner;
    
    public FilterPanel(final IndustrySelectionPanel self) {
        super();
        this.owner = self;
        this.setLayout(new BorderLayout(0, 0));
        this.setBackground(new LightTheme().getPanelBackground());
        final TripleComboFilter filter = IndustrySelectionPanel.getModelOf(self).getFilter();
        // Without a filter no combos are built, and the panel then holds only the button row.
        if (filter != null) {
            final String selection = IndustrySelectionPanel.getModelOf(self).getSelection();
            // The selector receives the filter field's choices, a callback bound to this panel and
            // its owner, and the three level texts in first, second, third order.
            this.filterModel = new IndustryComboSelector(this, filter.getField().getChoices(), new IndustryComboCallback(this, self), new String[] { TimeTagLabels.FIRST_LEVEL_TEXT.text(), TimeTagLabels.SECOND_LEVEL_TEXT.text(), TimeTagLabels.THIRD_LEVEL_TEXT.text() }, self);
            
            // A saved selection is restored only when it is non-empty. This happens before the
            // IndustryComboListener is attached below, so restoring it does not reach that
            // listener.
            if (ErrorLog.isNotEmpty(selection)) {
                this.filterModel.setSelection(selection);
            }
            IndustrySelectionPanel.applyBorderThrough(self, self.wrap(this.filterModel.getFirstCombo()));
            IndustrySelectionPanel.applyBorderThrough(self, self.wrap(this.filterModel.getSecondCombo()));
            IndustrySelectionPanel.applyBorderThrough(self, self.wrap(this.filterModel.getThirdCombo()));
            // Components are added as caption and combo pairs for the first, second and third
            // level, in that order.
            final JPanel comboButtonsPanel = new JPanel();
            comboButtonsPanel.setOpaque(false);
            comboButtonsPanel.setLayout(new LabeledRowLayout());
            comboButtonsPanel.add(self.wrap((Component)new JLabel(TimeTagLabels.FIRST_LEVEL_CAPTION.text(":"))));
            comboButtonsPanel.add(this.filterModel.getFirstCombo());
            comboButtonsPanel.add(self.wrap((Component)new JLabel(TimeTagLabels.SECOND_LEVEL_CAPTION.text(":"))));
            comboButtonsPanel.add(this.filterModel.getSecondCombo());
            comboButtonsPanel.add(self.wrap((Component)new JLabel(TimeTagLabels.THIRD_LEVEL_CAPTION.text(":"))));
            comboButtonsPanel.add(this.filterModel.getThirdCombo());
            comboButtonsPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
            this.add(comboButtonsPanel, "North");
            // One listener instance is shared by all three combos.
            final IndustryComboListener listener = new IndustryComboListener(this, self);
            this.filterModel.getFirstCombo().addActionListener(listener);
            this.filterModel.getSecondCombo().addActionListener(listener);
            this.filterModel.getThirdCombo().addActionListener(listener);
        }
        final JPanel buttonsPanel = new JPanel();
        buttonsPanel.setOpaque(false);
        buttonsPanel.setLayout(new BorderLayout());
        // "Before" and "After" are BorderLayout's line-start and line-end positions. The leading
        // button sits at the start of the row and the trailing one at its end.
        buttonsPanel.add(self.wrap((Component)new PrimarySidecarButton(TimeTagLabels.LEADING_ACTION_TEXT.text(), new LeadingButtonListener(this, self))), "Before");
        buttonsPanel.add(self.wrap((Component)new PrimarySidecarButton(TimeTagLabels.TRAILING_ACTION_TEXT.text(), new TrailingButtonListener(this, self))), "After");
        buttonsPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        this.add(buttonsPanel, "South");
    }
    
    /**
     * Turns the selector's current three combos into a selection string via
     * TripleComboField.toSelection. It passes that string to the owner's select, which stores it
     * in the model and refreshes the label and info button.
     */
    private void onChange() {
        IndustrySelectionPanel.selectThrough(this.owner, TripleComboField.toSelection(this.filterModel, false));
    }
    
    // === Access helpers for inner classes ===
    
    static void notifyChange(FilterPanel panel) {
        panel.onChange();
    }
    
    static TripleComboSelector getFilterOf(FilterPanel panel) {
        return panel.filterModel;
    }
}

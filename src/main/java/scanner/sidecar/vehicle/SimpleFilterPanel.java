/*
 * Builds one filter row around the field's standard filter UI. When that UI's component is a
 * DocumentFormat, the row also gets an optional label, a hint and the value already stored in the
 * advanced filter, shown formatted. A help button follows when the field has help. With the
 * help_only option only the help button is added and filterUi stays null, so applyFilter,
 * resetFilter and setControlEnabled check for null first. setBounds keeps the row inside its
 * parent's insets.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.SimpleFilter;
import scanner.filter.ui.FieldFilterUI;
import scanner.filter.ui.IFilterUI;

import trader.common.FontUtil;
import trader.common.document.DocumentFormat;

/**
 * A normal filter line.
 * Inner field filter ui is directly added into this panel.
 */
class SimpleFilterPanel extends NumericFilterPanel {
    private final FieldFilterUI filterUi;

    @Override
    public SimpleFilter getFilter() {
        return (SimpleFilter) super.getFilter();
    }

    /**
     * Constructor.
     */
    public SimpleFilterPanel(SidecarFilterOptions options) {
        super(options);
        setOpaque(false);
        final SimpleFilter filter = getFilter();
        final AdvancedFilter advFilter = options.getFilterBuilder().getAdvancedFilter();
        JPanel emptyPanel;
        if (getOwner().hasOption("help_only")) {
            // Only the help of the field is shown.
            AbstractField field = filter.getField();
            if (field.hasHelp()) {
                add(FilterPanelSupport.createHelpButton(field.getHelpText(), getOwner().getStyle()));
            }
            // The final field must be assigned on every constructor path before the early return
            // skips the rest of the setup.
            filterUi = null;
            return;
        } else {
            emptyPanel = new JPanel();
        }

        // In some cases the filter line has a label, and only then the panel layout changes.
        filterUi = filter.getField().createUI(IFilterUI.FilterView.STANDARD, emptyPanel, advFilter, options.getFilterBuilder(), options.getActionHandler());
        options.registerComponent(filterUi.getComponent());
        // The label, hint, stored value and focus-glow property below apply only to DocumentFormat
        // components.
        boolean hasFormatter = filterUi.getComponent() instanceof DocumentFormat;
        if (hasFormatter) {
            FilterPanelSupport.configureField(filter.getField());
            FilterPanelSupport.configureEditor(filterUi.getComponent());
        }
        String tooltip = FilterPanelSupport.getLabel(filter);
        // A label is shown only when there is label text, the component is a DocumentFormat and
        // the options ask for labels.
        if (tooltip != null && hasFormatter && options.showLabels()) {
            add(options.styleLabel(new JLabel(tooltip)));
            add(FontUtil.createSpacer());
        }
        String mode = FilterPanelSupport.getDefaultText(filter);
        if (!jutils.ErrorLog.isEmpty(mode) && hasFormatter) {
            DocumentFormat docFormat = (DocumentFormat) filterUi.getComponent();
            docFormat.setHint(mode, 4);
        }

        // The stored value is looked up by field code and must parse as a double when present; an
        // empty value leaves the editor as it was built.
        String filterValue = advFilter.getValue(filter.getField().getCode());
        if (!jutils.ErrorLog.isEmpty(filterValue) && hasFormatter) {
            ((DocumentFormat) filter.getField().getEditor()).setText(FilterValueFormatter.format(filter, Double.parseDouble(filterValue)));
            DocumentFormat docFormat = (DocumentFormat) filter.getField().getEditor();
            // The second argument is 2 when the component already has a hint and 4 otherwise.
            docFormat.setFormattedValue(
                    formatValue(Double.parseDouble(filterValue)),
                    (jutils.ErrorLog.isEmpty(((DocumentFormat) filterUi.getComponent()).getHint()) ? 4 : 2));
        }

        if (hasFormatter) {
            ((JComponent) filterUi.getComponent()).putClientProperty("DISABLE_FOCUS_GLOW", Boolean.TRUE);
        }
        add(filterUi.getComponent());
        if (filter.getField().hasHelp()) {
            // The no_help option suppresses the help button even when the field has help text.
            if (!getOwner().hasOption("no_help")) {
                add(FontUtil.createHelpSpacer());
                add(FilterPanelSupport.createHelpButton(filter.getField().getHelpText(), getOwner().getStyle()));
            }
        }

        addFocusListeners(new Component[]{filterUi.getComponent()});
    }

    @Override
    public void applyFilter(AdvancedFilter advFilter) {
        if (filterUi == null) {
            return;
        }
        // After the UI writes its state, the stored value is read back so the editor shows it
        // formatted the same way as in the constructor.
        applyFilter(filterUi, advFilter);
        String filterValue = advFilter.getValue(filterUi.getField().getCode());
        // When nothing is stored for the field, there is nothing to reformat.
        if ((jutils.ErrorLog.isEmpty(filterValue))) {
            return;
        }

        if ((filterUi.getField().getEditor() instanceof DocumentFormat)) {
            DocumentFormat docFormat = (DocumentFormat) filterUi.getField().getEditor();
            docFormat.setFormattedValue(formatValue(Double.parseDouble(filterValue)), (jutils.ErrorLog.isEmpty(docFormat.getHint()) ? 4 : 2));
        }
    }


    @Override
    public void resetFilter(AdvancedFilter advFilter) {
        if (filterUi != null) {
            filterUi.reset(advFilter);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        jutils.health.Disposer.dispose(filterUi);
    }

    @Override
    public void setControlEnabled(boolean isEnabled) {
        if (filterUi != null) {
            filterUi.getComponent().setEnabled(isEnabled);
        }
    }

    /**
     * Restricts the filter component boundary to the parent's boundary.
     */
    @Override
    public void setBounds(int x, int y, int width, int height) {
        int leftIndent = getParent().getInsets().left;
        int rightIndent = getParent().getInsets().right;
        // Example: with parent insets of 5 on the left and right and a parent width of 200, an x
        // of 2 becomes 5 and a width of 300 becomes 200 - (5 + 5) = 190.
        if (x < leftIndent) {
            x = leftIndent;
        }
        if (width > (getParent().getWidth() - rightIndent - x)) {
            width = getParent().getWidth() - (x + rightIndent);
        }
        super.setBounds(x, y, width, height);
    }

}

package scanner.sidecar.vehicle;

import feature.font.FontType;
import feature.pb.ui.sidecar.ListSelectorModel;
import feature.pb.ui.sidecar.TripleFilterSidecarUtil;

import javax.swing.JComponent;
import javax.swing.JLabel;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.ListFilter;
import scanner.sidecar.vehicle.fields.selector.DefaultSelectorModel;
import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTheme;

/**
 * A filter line that picks the values of a list filter in a field selector: the selection is
 * written into the query, and read back from the query when it changes.
 */
public abstract class SelectorFilterPanel extends SidecarFilterPanel {
    private final SelectorTheme m_theme = new SelectorTheme();

    private final SelectorModel m_style = new DefaultSelectorModel() {
        @Override
        public SelectorTheme getStyle() {
            return m_theme;
        }
    };

    private JComponent m_header;

    protected SelectorFilterPanel(SidecarFilterOptions options) {
        super(options);
        setOpaque(false);
    }

    /** The panel that shows the selection. */
    protected abstract FieldSelectorPanel getSelectorPanel();

    public ListFilter getListFilter() {
        return (ListFilter) getFilter();
    }

    /** The look of the line's selector; its colors are the line's own. */
    protected SelectorModel getStyle() {
        return m_style;
    }

    /** The values of the list filter, to pick from. */
    protected ListSelectorModel createSelectorModel() {
        return TripleFilterSidecarUtil.buildSelectorModel(getListFilter());
    }

    /** The font type of the selector: the line's. */
    protected FontType getSelectorSource() {
        return getFontType();
    }

    /** A header with the filter's title; null when the filter has none. */
    protected JComponent getHeader() {
        String title = getListFilter().getTitle();
        return ErrorLog.isEmpty(title) ? null : getOwner().styleLabel(new JLabel(title));
    }

    protected void setHeader(JComponent header) {
        m_header = header;
    }

    @Override
    public JComponent getHeaderComponent() {
        return m_header;
    }

    /** Writes the values picked in the selector into the query. */
    @Override
    public void applyFilter(AdvancedFilter filter) {
        TripleFilterSidecarUtil.writeSelection(getSelectorPanel().getSelection(), getListFilter(), filter, false);
    }

    /** Shows the selection and then the values that the query holds. */
    @Override
    public void refreshFromFilter(AdvancedFilter filter) {
        restoreFilter(filter);
        restoreFilterValue(filter);
    }

    /** Selects in the selector what the query picks. */
    public void restoreFilter(AdvancedFilter filter) {
    }

    /** Shows the values, such as weights, that the query holds for the picked items. */
    public void restoreFilterValue(AdvancedFilter filter) {
    }
}

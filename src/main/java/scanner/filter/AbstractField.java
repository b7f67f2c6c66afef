package scanner.filter;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JPanel;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldFilterUI;
import scanner.filter.ui.FieldView;
import scanner.filter.ui.FilterFieldView;
import scanner.filter.ui.IFilterUI;
import scanner.sidecar.vehicle.ViewStateHolder;

import trader.common.PopupException;

/**
 * One input of a scanner filter, as the scanner parameters define it: the key under which its
 * value goes into the query, its labels and help, and the editor that shows the value.
 */
public abstract class AbstractField implements Validatable {
    /**
     * Guard counter; stays 0.
     */
    public static int guard;

    /**
     * Parses and formats the numbers typed into the fields.
     */
    public static final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);

    private String m_id;

    private String m_name;

    private String m_label;

    private String m_description;

    private String m_help;

    private String m_default;

    private boolean m_checked;

    private boolean m_indicator;

    private String m_setting;

    private transient String m_unitType;

    private transient RangeSide m_side;

    private transient JComponent m_editor;

    private transient FieldFocusHandler m_handler;

    private transient FocusAdapter m_trackHandler;

    /**
     * The key of the field's value in the query.
     */
    public String getKey() {
        return m_id;
    }

    public String getId() {
        return getKey();
    }

    public String getCode() {
        return getKey();
    }

    public String getName() {
        return ErrorLog.isNotEmpty(m_name) ? m_name : getLabel();
    }

    public String getLabel() {
        return ErrorLog.isNotEmpty(m_label) ? m_label : m_id;
    }

    public String getDescription() {
        return m_description;
    }

    public String getHelpText() {
        return m_help;
    }

    public boolean hasHelp() {
        return ErrorLog.isNotEmpty(m_help);
    }

    public String getDefaultValue() {
        return m_default;
    }

    public boolean isChecked() {
        return m_checked;
    }

    public void setChecked(boolean checked) {
        m_checked = checked;
    }

    /**
     * True when the field is shown with an indicator of the kind given by {@link #getSetting()}.
     */
    public boolean isIndicator() {
        return m_indicator;
    }

    public String getSetting() {
        return m_setting;
    }

    public String getUnitType() {
        return m_unitType;
    }

    public void setUnitType(String unitType) {
        m_unitType = unitType;
    }

    public RangeSide getSide() {
        return m_side;
    }

    public void setSide(RangeSide side) {
        m_side = side;
    }

    /**
     * The editor of the value, made on first use.
     */
    public JComponent getEditor() {
        if (m_editor == null) {
            m_editor = createEditor();
        }
        return m_editor;
    }

    public Component getComponent() {
        return getEditor();
    }

    public Component getEditorComponent() {
        return getEditor();
    }

    protected abstract JComponent createEditor();

    /**
     * The value the editor shows, as it goes into the query; empty when nothing is entered.
     */
    public abstract String getValueText();

    /**
     * Shows the value of the query in the editor; null or empty clears it.
     */
    public abstract void setValueText(String text);

    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * Builds the query again from the listener, with this field's view written into it. A value
     * that is not accepted puts the listener's previous query back.
     */
    public void onValueChanged(FieldView view, FilterEditListener listener) {
        try {
            AdvancedFilter filter = listener.buildFilter();
            view.matches(filter);
            listener.applyFilter(filter, true);
        } catch (PopupException e) {
            listener.restoreFilter();
        }
    }

    /**
     * A view of this field for a filter dialog: it shows the query's value and reports every
     * edit to the listener.
     */
    public FieldView createView(IFilterUI.FilterView view, FilterContext context, AdvancedFilter filter,
            FilterEditListener listener) {
        FilterFieldView fieldView = new FilterFieldView(this);
        fieldView.setFilter(filter);
        if (m_handler != null) {
            getEditor().removeFocusListener(m_handler);
            getEditor().removeKeyListener(m_handler);
        }
        FieldFocusHandler handler = new FieldFocusHandler(this, fieldView, listener);
        m_handler = handler;
        getEditor().addFocusListener(handler);
        getEditor().addKeyListener(handler);
        return fieldView;
    }

    /**
     * A view of this field for a sidecar line: it shows the query's value and, when tracked,
     * hands each finished edit to the builder.
     */
    public FilterFieldView createView(IFilterUI.FilterView view, JPanel panel, AdvancedFilter filter,
            final FilterBuilder builder, boolean tracked) {
        final FilterFieldView fieldView = new FilterFieldView(this);
        fieldView.setFilter(filter);
        if (tracked) {
            if (m_trackHandler != null) {
                getEditor().removeFocusListener(m_trackHandler);
            }
            m_trackHandler = new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    AdvancedFilter current = builder.getAdvancedFilter().copy();
                    try {
                        if (fieldView.matches(current)) {
                            builder.setFilter(current, false);
                        }
                    } catch (PopupException ex) {
                        ErrorLog.warn("Filter value not accepted: " + ex.getMessage());
                        fieldView.setFilter(builder.getAdvancedFilter());
                    }
                }
            };
            getEditor().addFocusListener(m_trackHandler);
        }
        return fieldView;
    }

    /**
     * The UI of this field in a sidecar filter line.
     */
    public FieldFilterUI createUI(IFilterUI.FilterView view, JPanel panel, AdvancedFilter filter,
            FilterBuilder builder, ViewStateHolder holder) {
        return createView(view, panel, filter, builder, true);
    }

    @Override
    public String toString() {
        return getLabel();
    }
}

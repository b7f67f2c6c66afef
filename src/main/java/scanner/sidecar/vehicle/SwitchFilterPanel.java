package scanner.sidecar.vehicle;

import java.awt.FlowLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jutils.ArString;
import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.OptionGroup;
import scanner.filter.AbstractField;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;
import scanner.filter.ComboValues;
import scanner.filter.FilterBuilder;
import scanner.filter.SwitchFilter;

import trader.common.FontUtil;

import veldaren.switchcomponent.DefaultJSwitch;
import veldaren.switchcomponent.JSwitch;
import veldaren.switchcomponent.SwitchModel;
import veldaren.switchcomponent.SwitchOption;
import veldaren.switchcomponent.SwitchSelectionListener;

/**
 * The line of a switch filter: the filter's label and a button for each value of its field. With
 * an "ALL" value, choosing it presses every button and releasing any button releases it. The
 * chosen values go into the query under the field's code; none, or "ALL", leave the field out.
 * The switch shows while the field has values to choose; without any, a chosen selection shows
 * as text.
 */
public class SwitchFilterPanel extends SidecarFilterPanel {
    private static final String ALL = "ALL";

    private final OptionGroup m_options;

    private final SwitchModel m_model = new SwitchModel(false);

    private final SelectionSwitch m_switch;

    private JPanel m_selectionPanel;

    private boolean m_switchShown;

    /** True while the panel itself sets the switch, whose listeners then stay quiet. */
    private boolean m_applying;

    public SwitchFilterPanel(SidecarFilterOptions options) {
        super(options);
        setOpaque(false);
        AbstractField field = getFilter().getField();
        ComboValues values = field instanceof ComboField ? ((ComboField) field).getValues() : new ComboValues();
        m_options = new OptionGroup(values);
        for (ComboValue value : values) {
            m_model.addOption(new SwitchOption(value.getCode(), value.getLabel(), value.getLabel(), false));
        }
        m_model.getStyle().setHorizontalGap(2).setVerticalGap(2).setFontType(getFontType());
        ArString allItems = m_options.getCodes();
        m_model.setSelection(toSelection(getAdvancedFilter()));
        getFilter().setSelection(m_model.getSelection());
        m_switch = new SelectionSwitch(m_model);
        final SwitchSelectionListener listener = allItems.contains(ALL)
                ? new AllOptionHandler(this, m_options, m_switch, allItems)
                : new ValueChangeListener(this, getFilter());
        m_model.addSelectionListener(new SwitchSelectionListener() {
            @Override
            public void selectionChanged(ArString oldSelected, ArString newSelected) {
                if (!m_applying) {
                    listener.selectionChanged(oldSelected, newSelected);
                }
            }
        });
        m_switchShown = m_options.getAvailable().count() > 0;
        rebuild();
    }

    @Override
    public SwitchFilter getFilter() {
        return (SwitchFilter) super.getFilter();
    }

    /** The switch of the values. */
    public JSwitch getSwitch() {
        return m_switch;
    }

    /**
     * Builds the line again: the label, then the switch while it is shown, else the chosen values
     * while there are any, then the help of the field.
     */
    public void rebuild() {
        removeAll();
        add(getOwner().styleLabel(new JLabel(getFilter().getLabel())));
        add(FontUtil.createSpacer());
        m_selectionPanel = null;
        if (m_switchShown) {
            m_selectionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            m_selectionPanel.add(m_switch);
        } else if (getFilter().isActive()) {
            m_selectionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            m_selectionPanel.add(new JLabel(getFilter().getSelection().join()));
        }
        if (m_selectionPanel != null) {
            m_selectionPanel.setOpaque(false);
            add(m_selectionPanel);
        }
        AbstractField field = getFilter().getField();
        if (field != null && field.hasHelp() && !getOwner().hasOption("no_help")) {
            add(FontUtil.createHelpSpacer());
            add(FilterPanelSupport.createHelpButton(field.getHelpText(), getOwner().getStyle()));
        }
        revalidate();
        repaint();
    }

    /** The switch follows the values available once the line is on screen. */
    @Override
    public void addNotify() {
        super.addNotify();
        ErrorLog.invokeLater(new SwitchRefresher(this));
    }

    /** Writes the values chosen on the switch into the query. */
    @Override
    public void applyFilter(AdvancedFilter filter) {
        filter.put(getFilter().getField().getCode(), toValue(m_model.getSelection()));
    }

    /** Shows the values of the query on the switch. */
    @Override
    public void refreshFromFilter(AdvancedFilter filter) {
        m_switch.apply(toSelection(filter));
    }

    /** The values of the query, or every value when it leaves the field out and "ALL" is one. */
    private ArString toSelection(AdvancedFilter filter) {
        ArString selection = ArString.parse(filter.getValue(getFilter().getField().getCode()));
        return selection.isEmpty() && m_options.getCodes().contains(ALL) ? m_options.getCodes() : selection;
    }

    /** Writes the values into the query. */
    private void writeSelection(ArString selection) {
        getFilterContext().setValues(getFilter().getField().getCode(), toValue(selection));
    }

    /** The value of the values in a query; "ALL" or none leave the field out. */
    private static String toValue(ArString selection) {
        return selection.contains(ALL) ? null : selection.join();
    }

    static OptionGroup selectionSourceOf(SwitchFilterPanel panel) {
        return panel.m_options;
    }

    static boolean isSwitchShown(SwitchFilterPanel panel) {
        return panel.m_switchShown;
    }

    static void setSwitchShown(SwitchFilterPanel panel, boolean shown) {
        panel.m_switchShown = shown;
    }

    static JDialog windowOf(SwitchFilterPanel panel) {
        return (JDialog) SwingUtilities.getWindowAncestor(panel);
    }

    static SwitchFilterPanel switchHolderOf(SwitchFilterPanel panel) {
        return panel;
    }

    static JPanel selectionPanelOf(SwitchFilterPanel panel) {
        return panel.m_selectionPanel;
    }

    static void applySelection(SwitchFilterPanel panel, ArString selection) {
        panel.writeSelection(selection);
    }

    /** Tells the listeners of the line's "selection" property the values now chosen. */
    static void fireSelectionChanged(SwitchFilterPanel panel) {
        panel.firePropertyChange("selection", null, panel.getFilter().getSelection());
    }

    static FilterBuilder getFilterModel(SwitchFilterPanel panel) {
        return panel.getFilterContext();
    }

    /**
     * The switch of the line. Setting its buttons also sets the options of the model, the
     * filter's selection and the query, without telling the line's own listener again.
     */
    private final class SelectionSwitch extends DefaultJSwitch {
        SelectionSwitch(SwitchModel model) {
            super(model);
        }

        @Override
        public void apply(ArString codes) {
            super.apply(codes);
            boolean applying = m_applying;
            m_applying = true;
            try {
                m_model.setSelection(codes);
            } finally {
                m_applying = applying;
            }
            getFilter().setSelection(codes);
            writeSelection(codes);
        }
    }
}

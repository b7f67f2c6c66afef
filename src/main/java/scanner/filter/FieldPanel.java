/*
 * Lays out a filter entry's input component beside a white label and, when the entry's spec asks
 * for one, an indicator. A DocumentFormat component is set to 10 columns and 3 decimals, given a
 * mouse listener and kept as the panel's text field. bind registers a new PartitionValueListener
 * for a partition's account spec. The static helpers let other classes in the package read and set
 * the text, text field and action listener.
 */
package scanner.filter;

import feature.font.FontAware;
import feature.font.FontType;
import feature.partitions.Partition;
import feature.partitions.PartitionContext;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.layout.CellConstraints;
import veldaren.layout.CellLayout;
import veldaren.layout.RowLayout;

import scanner.filter.ui.FilterEntry;
import scanner.filter.ui.FilterIndicator;
import scanner.sidecar.vehicle.VehicleIndicatorFactory;

import trader.common.FontUtil;
import trader.common.document.DocumentFormat;

public class FieldPanel extends JPanel implements FontAware {
    /**
     * Only stored here; it is set through assignListener and read back through listenerOf.
     */
    private ActionListener listener;
    private FilterIndicator indicator;
    /**
     * The label starts with the default label from InvestmentAmountField's settings. setLabelText
     * updates both this value and the visible label, while assignText changes only the stored
     * value.
     */
    private String text = InvestmentAmountField.getSettings()
                                               .getDefaultLabel();
    private DocumentFormat textField;
    JLabel label = new JLabel();
    final InvestmentAmountField owner;

    public FieldPanel(InvestmentAmountField owner, FilterEntry filterEntry) {
        super();
        this.owner = owner;
        this.build(filterEntry);
    }

    public void setLabelText(String labelName) {
        this.text = labelName;
        label.setText(text);
    }

    private void setListener(ActionListener actionListener) {
        this.listener = actionListener;
    }

    /**
     * Each call creates a new PartitionValueListener and registers it under the partition's account spec
     * in the shared PartitionContext.
     */
    public void bind(Partition partition) {
        // With guard at 0, a null partition is ignored and the text field is made read-only before
        // the listener is added. With any other guard value, both steps are skipped.
        if (AbstractField.guard == 0) {
            if (partition == null) {
                return;
            }
            this.textField.setEditable(false);
        }
        PartitionContext.getInstance()
                        .addListener(partition.getAccountSpec(), new PartitionValueListener(this));
    }

    private void build(FilterEntry filterEntry) {
        this.setOpaque(false);
        // A null entry leaves an empty, transparent panel with no text field.
        if (filterEntry == null) {
            return;
        }
        this.setLayout(new CellLayout(0, 0, 1, 2));
        if (filterEntry.getComponent() instanceof DocumentFormat) {
            DocumentFormat documentFormat = (DocumentFormat) filterEntry.getComponent();
            // These settings replace whatever columns and decimals the component had before.
            documentFormat.setColumns(10);
            documentFormat.setDecimals(3);
            documentFormat.addMouseListener(new FieldMouseListener(this));
            this.textField = documentFormat;
        }
        JPanel panel = new JPanel();
        panel.setLayout(new RowLayout(5));
        panel.setOpaque(false);
        panel.add(filterEntry.getComponent());
        this.label.setText(this.text);
        this.label.setForeground(Color.white);
        panel.add(this.label);
        // The indicator is built from the spec's setting and kept in a field so that applyFont can
        // restyle it as well.
        if (filterEntry.getSpec()
                       .isIndicator()) {
            this.indicator = VehicleIndicatorFactory.create(filterEntry.getSpec()
                                                                       .getSetting(), null);
            panel.add(this.indicator);
        }
        this.add(panel, new CellConstraints(0, 1, 1, 1));
    }

    @Override
    public void applyFont(FontType fontType) {
        FontUtil.applyTo(fontType.font(), this);
        // With guard at 0, a panel without an indicator only has the font applied to its own
        // components.
        if (AbstractField.guard == 0) {
            if (this.indicator == null) {
                return;
            }
        }
        this.indicator.applyFont(fontType);
    }

    static String textOf(FieldPanel panel) {
        return panel.text;
    }

    static void assignListener(FieldPanel panel, ActionListener actionListener) {
        panel.setListener(actionListener);
    }

    static DocumentFormat textFieldOf(FieldPanel panel) {
        return panel.textField;
    }

    /**
     * Returns the text it was given, so a caller can assign the text and use it in one expression.
     */
    static String assignText(FieldPanel panel, String text) {
        panel.text = text;
        return text;
    }

    static ActionListener listenerOf(FieldPanel panel) {
        return panel.listener;
    }
}

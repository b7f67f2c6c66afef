/*
 * Panel with a label and a combo box listing every performance data type. A combo change reaches
 * the owner's onTypeChanged through ComboActionListener and a deferred SelectedTypeRunnable. The
 * owner drives the selector back through selectType, setEnabledAndSelect and setComboShown.
 */
package feature.portfoliobuilder.ui;

import feature.font.FontType;
import feature.backtesting.data.PerformanceDataType;

import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.ArrayComboBox;
import veldaren.ExtComboBox;
import veldaren.layout.RowLayout;
import veldaren.sidecar.FontUtil;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

class PerformanceTypeSelector extends JPanel
{
    private ExtComboBox typeCombo;
    private final JLabel typeLabel;

    /**
     * Read by SelectedTypeRunnable to reach the owning panel.
     */
    final PerformanceBuilderPanel owner;

    /* synthetic */PerformanceTypeSelector(PerformanceBuilderPanel panel, PanelToggleBar panelToggleBar)
    {
        // The panel argument is ignored; construction goes on in the private constructor.
        this(panel);
    }

    private PerformanceTypeSelector(PerformanceBuilderPanel owner)
    {
        typeCombo = new ArrayComboBox(PerformanceDataType.getValues());
        // The listener is only stored here and fires on later combo actions, after owner is set.
        comboListener = new ComboActionListener(this);
        this.owner = owner;
        setOpaque(false);
        setLayout(new RowLayout(0));
        typeLabel = TimeTagLabels.PERFORMANCE_TYPE.createLabel();
        typeLabel.setOpaque(false);
        add(typeLabel);
        // the longest entry sizes the combo box
        String maxValue = null;
        // Only a strictly longer text replaces maxValue, so for texts of lengths 5, 6 and 6 the
        // first 6-character text wins.
        for (int ctr = 0; ctr < typeCombo.getItemCount(); ctr++)
        {
            String str = typeCombo.getItemAt(ctr).toString();
            maxValue = (maxValue == null) ? str : ((str.length() > maxValue.length()) ? str : maxValue);
        }

        // With no items maxValue stays null, and no prototype is set.
        if (ErrorLog.isNotEmpty(maxValue))
        {
            typeCombo.setPrototypeDisplayValue(maxValue);
        }
        typeCombo.addActionListener(comboListener);
    }

    private final ActionListener comboListener;

    public void setEnabledAndSelect(boolean forceSelect, boolean enable)
    {
        // The enabled state is always applied; the selection is forced to TOTAL only for (true,
        // false), while (false, false) and (true, true) keep the current selection.
        typeCombo.setEnabled(enable);
        if (!forceSelect)
        {
            return;
        }
        if (!enable)
        {
            typeCombo.setSelectedItem(PerformanceDataType.TOTAL);
        }
    }

    public PerformanceDataType getSelectedType()
    {
        return (PerformanceDataType) typeCombo.getSelectedItem();
    }

    public void applyFont(FontType type)
    {
        FontUtil.applyFont(type, typeCombo);
        typeLabel.setFont(type.font());
    }

    public void selectType(PerformanceDataType newValue)
    {
        // Reference comparison: the same object already selected skips selectItem.
        if (typeCombo.getSelectedItem() != newValue)
        {
            typeCombo.selectItem(newValue);
        }
    }

    public void setComboShown(boolean shown)
    {
        // removeAll drops both children, so only the combo or only the label is shown afterwards.
        removeAll();
        add(shown ? typeCombo : typeLabel);
    }

    /**
     * Static accessor used by SelectedTypeRunnable to read the combo.
     */
    static ExtComboBox getTypeCombo(PerformanceTypeSelector selector)
    {
        return selector.typeCombo;
    }
}

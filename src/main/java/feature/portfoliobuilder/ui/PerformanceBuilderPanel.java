/*
 * Builds the performance area: a top row with the type selector, a filter icon and a
 * percent/currency toggle, and a detail panel or description text beneath it. Data comes in
 * through update or setPerformanceData, which store the config and rule name, refresh the detail
 * panel, the date tooltip and the currency text, and set percent mode from the selected flag.
 * Changes flow back in from the toggle bar through setSelected, and from the type combo, through a
 * deferred runnable, into onTypeChanged. showPanelForType swaps the centre view by type.
 */
package feature.portfoliobuilder.ui;

import feature.font.FontListener;
import feature.font.FontType;
import feature.backtesting.data.BacktestingSubscriptions;
import feature.backtesting.data.PerformanceDataType;
import feature.backtesting.data.BacktestPortfolioConfig;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Date;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import jclient.AppContext;

import veldaren.layout.RowLayout;
import veldaren.plaf.BaseColumnStyle;
import veldaren.sidecar.FontUtil;

import jutils.ErrorLog;

import scanner.filter.ui.FilterIconLabel;
import scanner.filter.ui.IconLabel;

import trader.cm.AppSettings;
import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

public class PerformanceBuilderPanel extends JPanel implements FontListener
{
    /**
     * Global settings, read here only for the base currency used as a fallback.
     */
    private static AppSettings getAppSettings()
    {
        return AppContext.getInstance().getSettings();
    }

    private final PerformanceTypeSelector typeSelector;
    /**
     * Built as a PanelToggleBar, so toggle clicks call back into setSelected.
     */
    private final ToggleButtonBar currentSettings;
    private final JTextArea descriptionArea = new JTextArea(TimeTagLabels.PERFORMANCE_DESCRIPTION.text());
    /**
     * Component placed in the centre by showPanelForType; null until the first call.
     */
    private JComponent currentView;
    private final PerformanceDetailPanel detailPanel;
    /**
     * Starts as EMPTY so update and updateTooltip have a non-null config before any data arrives.
     */
    private BacktestPortfolioConfig performanceData = BacktestPortfolioConfig.EMPTY;
    private String ruleName;
    /**
     * Percent-mode flag that later updates pass on; setEditable overwrites it as well.
     */
    private boolean selected;
    private IconLabel filterPanel;

    public PerformanceBuilderPanel()
    {
        // The second argument is ignored by the selector.
        typeSelector = new PerformanceTypeSelector(this, (PanelToggleBar) null);
        detailPanel = new PerformanceDetailPanel();
        // The detail panel stays hidden until update receives custom data.
        detailPanel.setVisible(false);
        detailPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 0));
        currentSettings = new PanelToggleBar(this, getAppSettings().getBaseCurrency());
        currentSettings.setButtonBackground(BaseColumnStyle.getColor("MosaicUIColors.background"));
        filterPanel = new FilterIconLabel(ErrorLog.EMPTY, ActionKeys.FILTER_INFO);
        filterPanel.setVisible(false);

        setOpaque(false);
        setLayout(new BorderLayout());
        JPanel topPanel = new JPanel();
        topPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 0));
        topPanel.setOpaque(false);
        topPanel.setLayout(new RowLayout(5));
        topPanel.add(typeSelector);
        topPanel.add(filterPanel);
        topPanel.add(currentSettings);
        initDescription();
        // With forceSelect false, this only disables the combo and leaves its selection as it is.
        setTypeEnabled(false, false);
        add(topPanel, BorderLayout.NORTH);
        // currentView stays null here, so the removal step in showPanelForType does not apply to
        // this first centre component.
        add(detailPanel, BorderLayout.CENTER);
        // Starts in currency mode; setPercentMode(false) sets the toggle state to true.
        currentSettings.setPercentMode(false);
    }

    public void setSelectorShown(boolean shown)
    {
        typeSelector.setComboShown(shown);
    }

    private void initDescription()
    {
        descriptionArea.setOpaque(false);
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setLineWrap(true);
        descriptionArea.setEditable(false);
        descriptionArea.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 0));
        descriptionArea.setForeground(Color.GRAY);
    }

    protected void setSelected(boolean selected)
    {
        this.selected = selected;
        // Re-runs the full update with the stored rule name and data, so the new mode shows at
        // once.
        update(ruleName, this.selected, performanceData);
    }

    public void setRuleName(String name)
    {
        // Updates the detail panel and the field without a full update.
        detailPanel.setRuleName(name);
        ruleName = name;
    }

    public void update(String name, boolean selected, BacktestPortfolioConfig data)
    {
        ruleName = name;
        performanceData = data;
        // The detail panel is shown only when isCustom accepts the data.
        detailPanel.setVisible(BacktestPortfolioConfig.isCustom(data));
        detailPanel.setPerformanceData(data);
        updateTooltip(data);
        String currencyCode = performanceData.getCurrencyCode();
        // An empty currency code falls back to the base currency from settings; for example, ""
        // becomes the settings' base currency.
        currencyCode = ErrorLog.isEmpty(currencyCode) ? PerformanceBuilderPanel.getAppSettings().getBaseCurrency() : currencyCode;
        currentSettings.setCurrencyText(currencyCode);
        // The detail panel gets the name and selected flag as passed, and the toggle is then set
        // from the same flag; the stored selected field is not changed here.
        detailPanel.update(name, selected, data);
        currentSettings.setPercentMode(selected);
    }

    private void updateTooltip(BacktestPortfolioConfig data)
    {
        Map dateLabels = data.getDateLabels();
        // A relative type always hides the filter icon, without looking at dates.
        boolean typeDependentUi = typeSelector.getSelectedType().isRelative();
        if (typeDependentUi)
        {
            filterPanel.setVisible(false);
            return;
        }

        // The variable is reused here: true now means there are no date labels, which also hides
        // the icon.
        typeDependentUi = dateLabels.isEmpty();
        if (!typeDependentUi)
        {
            Date date = data.getDate();
            // Date labels without a date also hide the icon.
            if (date == null)
            {
                filterPanel.setVisible(false);
                return;
            }

            date = data.getDate();
            // The date range text is wrapped with <br> breaks and turned into HTML before it
            // becomes the tooltip.
            String dateStr = BacktestingSubscriptions.buildDateRangeDescription(date, dateLabels);
            dateStr = ErrorLog.wrapText(dateStr, " ", "<br>", 110, "<br>");
            filterPanel.setToolTipText(ErrorLog.toHtml(dateStr));
            filterPanel.setVisible(true);
            return;
        }
        filterPanel.setVisible(false);
    }

    public void setEditable(boolean isEditable)
    {
        // Also stores the flag as selected, so the next update passes it on as the percent mode.
        selected = isEditable;
        detailPanel.setEditable(isEditable);
        currentSettings.setToggleState(isEditable);
    }

    public void setPerformanceData(BacktestPortfolioConfig data)
    {
        this.performanceData = data;
        // Runs a full update that keeps the current rule name and selected flag.
        update(ruleName, selected, performanceData);
    }

    @Override
    public void applyFont(FontType type)
    {
        FontUtil.applyFont(type, filterPanel);
        // The panel and detail panel get the smaller font, the toggle buttons smallerFont(3), and
        // the description the full font.
        setFont(type.smallerFont());
        detailPanel.applyFont(type.smallerFont());
        typeSelector.applyFont(type);
        currentSettings.setButtonFont(type.smallerFont(3));
        descriptionArea.setFont(type.font());
    }

    public void setTypeEnabled(boolean forceSelect, boolean enable)
    {
        typeSelector.setEnabledAndSelect(forceSelect, enable);
    }

    /**
     * Reached from SelectedTypeRunnable after a combo change.
     */
    protected void onTypeChanged(PerformanceDataType newValue)
    {
        showPanelForType(newValue);
    }

    public void showPanelForType(PerformanceDataType newValue)
    {
        // The combo is changed only when its selection differs from the new type.
        typeSelector.selectType(newValue);

        // The old view is removed before a new one is added, so at most one view is tracked.
        if (currentView != null)
        {
            remove(currentView);
            currentView = null;
        }

        // TOTAL shows the detail panel and PERIOD the description text; any other type adds no new
        // view and only refreshes the tooltip and layout.
        boolean isPerformance = ErrorLog.equal((Object) PerformanceDataType.TOTAL, (Object) newValue);
        if (isPerformance)
        {
            currentView = detailPanel;
            add(currentView, BorderLayout.CENTER);
            updateTooltip(performanceData);
            // validate and repaint are needed after swapping children so the layout and display
            // update.
            validate();
            repaint();
            return;
        }

        isPerformance = ErrorLog.equal((Object) PerformanceDataType.PERIOD, (Object) newValue);
        if (isPerformance)
        {
            currentView = descriptionArea;
            add(currentView, BorderLayout.CENTER);
        }
        updateTooltip(performanceData);
        validate();
        repaint();
    }
}

/*
 * Sorting-criteria filter panel: it builds a selector model, wraps it in a SelectorLabelPanel as
 * its only child and applies theme colours. restoreFilter and restoreFilterValue take a saved
 * AdvancedFilter and push its selection and weights back into the model through
 * TripleFilterSidecarUtil. Selection changes reach FilterChangeHandler through selectorListener,
 * which the constructor registers and destroy removes.
 */
package scanner.sidecar.vehicle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import feature.backtesting.data.BacktestingSubscriptions;
import feature.pb.ui.sidecar.ListSelectorModel;
import feature.pb.ui.sidecar.SidecarSelectorPanel;
import feature.pb.ui.sidecar.TripleFilterSidecarUtil;
import jclient.ColorUtil;
import veldaren.plaf.ThemeColors;
import veldaren.wintab.WinTabLayout;
import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;
import scanner.filter.ComboValues;
import scanner.filter.ListFilter;
import scanner.filter.WeightSliderConfiguration;
import scanner.filter.WeightSliderConfigurations;
import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;
import scanner.sidecar.vehicle.fields.selector.SelectionListener;

public class SortingFilterPanel extends SelectorFilterPanel {


    /**
     * Shared empty border of 10 above and below and 20 at each side.
     */
    private static final Border emptyBorder = BorderFactory.createEmptyBorder(10,20,10,20);
    private final ListSelectorModel fieldSelector;
    private final SidecarUiContext uiContext;
    private JLabel titleLabel;


    public SortingFilterPanel(final SidecarUiContext uiContext, SidecarFilterOptions config)
    {
        super(config);
        this.uiContext = uiContext;

         getStyle().getColors().setHighlightBackground(ThemeColors.get("MosaicUIColors.investment.selectorHighlightBg"));

        // selectorListener is already set here, because field initializers run right after
        // super(config) returns and before the rest of this body.
        fieldSelector = createSelectorModel();
        fieldSelector.addListener(selectorListener);

        selectorPanel = new SelectorLabelPanel(this, fieldSelector, getStyle(), getSelectorSource(),config);
        selectorPanel.setBorder(emptyBorder);
        // removeAll drops any child already present, for example one added by the superclass, so
        // selectorPanel is the only child under WinTabLayout.
        removeAll();
        setLayout(new WinTabLayout());
        add(selectorPanel);
        setHeader(getHeader());


        selectorPanel.setBackground(ThemeColors.get("MosaicUIColors.investment.selectorBg"));
        selectorPanel.setForeground(ThemeColors.get("MosaicUIColors.investment.selectorFg") );

        ColorUtil.applyForeground(this, ThemeColors.get("MosaicUIColors.investment.selectorFg"));
    }

    @Override
    protected FieldSelectorPanel getSelectorPanel() {
        return selectorPanel;
    }

    private final SidecarSelectorPanel selectorPanel;

    /**
     * Tears down the superclass first, then the selector panel, then unregisters the listener
     * added in the constructor so the model stops calling this panel.
     */
    @Override
    public void destroy() {
        super.destroy();
        selectorPanel.destroy();
        fieldSelector.removeListener(selectorListener);
    }

    @Override
    public void restoreFilter(AdvancedFilter filter) {
        int flag = SidecarFilterPanel.flag;
        // The weight summary is refreshed for this panel's window before the selection is
        // restored.
        WeightSliderSummaries.showSummary(SwingUtilities.getWindowAncestor(SortingFilterPanel.this),getListFilter(),fieldSelector,false);
        // With flag zero, easy ends up true for every filter key except "BT_RANKING_CRITERIA".
        boolean easy = ErrorLog.areEqual("BT_RANKING_CRITERIA",uiContext.getFilterKey());
        if (flag == 0) {
            easy = !easy;
        }


        TripleFilterSidecarUtil.restoreSelection(fieldSelector,getListFilter(), filter,easy);
    }

    @Override
    public void restoreFilterValue(AdvancedFilter filter) {
        int flag = SidecarFilterPanel.flag;
        ListFilter listFilter = getListFilter();
        String fieldName = listFilter.getField().getId();
        String fieldValue = listFilter.getId();
        if (flag == 0) {
            // The saved value for this field is used only when the filter's stored sorting
            // criterion equals this list filter's id; otherwise the value becomes null and the
            // fallbacks below apply.
            fieldValue = ErrorLog.areEqual(fieldValue,filter.getValue("investmentRuleSortingCriteria_no_encode"))?filter.getValue(fieldName):null;
        }
        // For an empty value, a selected standalone combo value supplies the string from
        // BacktestingSubscriptions; otherwise the "sort_weights" field rebuilds a pipe-separated
        // key(weight) string.
        if (flag == 0 && ErrorLog.isEmpty(fieldValue)) {
            ComboField selectedField = (ComboField) listFilter.getField();
            ComboValues values = selectedField.getValues();
            ComboValue selectedValue = values.getSelected();
            if (selectedValue != null && selectedValue.isStandalone()) fieldValue = BacktestingSubscriptions.buildComboValueString(selectedField, selectedValue);
            else if (ErrorLog.areEqual("sort_weights", fieldName)) {

                StringBuilder builder = new StringBuilder();
                WeightSliderConfigurations configurations = listFilter.getWeightConfigurations();
                for (ComboValue value:values) {
                    if (flag != 0) break;
                    String w = null;
                    // Each entry takes the weight of the current configuration and falls back to
                    // the default; when there is neither, that value is skipped. With values A and
                    // B and current weight 50, the result is "A(50)|B(50)".
                    WeightSliderConfiguration configuration = configurations.getCurrent();

                    if (configuration != null) {
                        w = String.valueOf(configurations.getCurrent().getWeight());
                    } else {
                        configuration = configurations.getDefault();
                        if (configuration != null) {
                            configuration = configurations.getDefault();
                            w = String.valueOf(configuration.getWeight());
                        }
                    }

                    // A pipe goes only between entries, never before the first.
                    if (ErrorLog.isNotEmpty(w)) {
                        if(builder.length()>0)builder.append("|");
                        builder.append(value.getKey());
                        builder.append("("+w+")");
                    }

                }
                // If no value got a weight, this is an empty string.
                fieldValue = builder.toString();

            }
        }
        // fieldValue may still be null here, when neither fallback applied.
        TripleFilterSidecarUtil.restoreWeightedSelection(fieldSelector, listFilter, fieldValue, filter);
    }

    /**
     * Returns the label so that the call can be used inline in an expression.
     */
    static JLabel setTitleLabel(SortingFilterPanel panel, JLabel label) {
        panel.titleLabel = label;
        return label;
    }

    static JLabel getTitleLabel(SortingFilterPanel panel) {
        return panel.titleLabel;
    }



    /**
     * Handler for selection changes, registered in the constructor and removed in destroy.
     */
    private final SelectionListener selectorListener = new FilterChangeHandler(this);
}

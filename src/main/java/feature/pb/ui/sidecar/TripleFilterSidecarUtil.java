package feature.pb.ui.sidecar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;
import scanner.filter.ComboValues;
import scanner.filter.ListFilter;
import scanner.filter.SimpleFilter;
import scanner.filter.WeightSliderConfiguration;
import scanner.filter.WeightSliderConfigurations;
import scanner.permission.PermissionRule;
import scanner.sidecar.vehicle.PermissionTooltip;
import scanner.sidecar.vehicle.TooltipHandler;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

/**
 * Utility methods for TripleFilterListSelectorModel.
 * 
 *
 */
public class TripleFilterSidecarUtil {
    /**
     * Creates a selector model from the combo values of the given filter.
     * @param filter the list filter to read the values from
     * @return the created selector model
     */
    public static ListSelectorModel buildSelectorModel(ListFilter filter) {
        List<ListSelectorModelItem> leaves = new ArrayList<>();
        int maxLabelLen = 0;
        ListSelectorModelItem allOption = null;
        List<ListSelectorModelItem> items = new ArrayList<>();
    
        ComboField field = (ComboField) filter.getField();
        ComboValues list = field.getValues();
    
        for (ComboValue value : list) {
            String code = value.getCode();
            String text = value.getLabel();
            boolean isAll = value.isAll();
    
            ListSelectorModelItem item;
            if (isAll) {
                item = ListSelectorModelItem.forOption(ListSelectorModel.ALL);
                allOption = item;
            } else {
                item = new ListSelectorModelItem(code, text);
                items.add(item);
            }
            item.setSelectionModel(filter.isWeighted()
                    ? new WeightedSelectionModel() : new PlainSelectionModel());
    
            // find the longest item label in this drop down
            if (maxLabelLen == 0 || maxLabelLen < text.length()) {
                maxLabelLen = text.length();
            }
            PermissionRule rp = value.getPermission();
            // hidden items never show up in the list
            if (!rp.isHidden(filter)) {
                if (rp.isRestricted()) {
                    item.setTooltip(new PermissionTooltip(rp));
                    item.putProperty("Restricted", true);
                    // restricted items carry the minimum values of the weight sliders
                    if (filter.getWeightConfigurations() != null) {
                        for (WeightSliderConfiguration x : filter.getWeightConfigurations()) {
                            if ((x.getMinValue() != -1)) {
                                item.putProperty(x.getName() + "minValue", x.getMinValue());
                            }
                        }
                    }
                }
                leaves.add(item);
            }
        }
        // the label is fitted to 1.5 times the longest item label,
        // the all-items label to 2 times of it.
        int labelWidth = (int) (1.5 * maxLabelLen);
        String label = filter.getLabel();
        String labelAllItem = filter.getAllLabel();
        WeightSliderConfigurations filterConfigs =
                filter.getWeightConfigurations();
    
        ListSelectorModel selectorModel =
                new DefaultListSelectorModel(
                        !ErrorLog.isNotEmpty(label) ? null :
                                ErrorLog.normalize(ErrorLog.truncate(label, "", labelWidth)),
                        !ErrorLog.isNotEmpty(labelAllItem) ? null :
                                ErrorLog.normalize(ErrorLog.truncate(labelAllItem, "", 2 * maxLabelLen)),
                        leaves,
                        filterConfigs);
    
        if (allOption != null) {
            allOption.setChildren(items);
        }
        selectorModel.refresh();
        return selectorModel;
    }

    /**
     * Restores the user's previous selections saved in the given filter state.
     * 
     * @param selectorModel the model to select the items in
     * @param filter the list filter
     * @param filterState the state holding the saved selections
     */
    public static void restoreSelection(
            ListSelectorModel selectorModel,
            ListFilter filter,
            AdvancedFilter filterState) {
        String code = filter.getField().getCode();
        String codeVal = filterState.getParam(code);
        if (ErrorLog.isEmpty(codeVal)) {
            // nothing stored for this filter
            return;
        }
        restoreSelectionFromCodes(selectorModel, filter, codeVal, filterState);
    }

    /**
     * Restores the user's previous selections saved in the given filter state, whether the codes
     * and weights were saved under one key or under two: the saved form is read either way.
     * 
     * @param isMultiline whether the selection was saved with codes and weights under one key
     */
    public static void restoreSelection(
            ListSelectorModel selectorModel,
            ListFilter filter,
            AdvancedFilter filterState,
            boolean isMultiline) {
        restoreSelection(selectorModel, filter, filterState);
    }

    /**
     * Restores the user's previous selections, with their weights, from the given codes: as
     * restoreSelectionFromCodes.
     */
    public static void restoreWeightedSelection(
            ListSelectorModel selectorModel,
            ListFilter filter,
            String codes,
            AdvancedFilter idState) {
        restoreSelectionFromCodes(selectorModel, filter, codes, idState);
    }

    /**
     * Restores the user's previous selections from the given codes.
     * 
     * @param selectorModel the model to select the items in
     * @param filter the list filter
     * @param codes the selected codes separated by "|"
     * @param idState the state holding the saved weights
     */
    public static void restoreSelectionFromCodes(
            ListSelectorModel selectorModel,
            ListFilter filter,
            String codes,
            AdvancedFilter idState) {

        if (ErrorLog.isEmpty(codes)) {
            return;
        }
        List<String> codeList = ErrorLog.split(codes, "|");
        if (codeList.isEmpty()) {
            ErrorLog.error("TripleFilterListSelectorModel failed to parse filter '%s'",
                    new Object[]{codes});
            return;
        }
        Map<String, List<Integer>> weights = Collections.emptyMap();
        boolean isWeighted = filter.isWeighted();
    
        if (isWeighted) {
            String wd = idState.getParam(
                    filter.getField().getCode() + "_weights");
            if (ErrorLog.isEmpty(wd)) {
                // no weights stored separately: read them from the codes
                // and use the parsed keys as the codes
                weights = WeightedSelectionModel.parseWeights(
                        ErrorLog.split(codes, "|"));
                if (weights.size() == codeList.size()) {
                    codeList = new ArrayList<>(weights.keySet());
                }
            } else {
                weights = WeightedSelectionModel.parseWeights(
                        ErrorLog.split(wd, "|"));
            }
        }
        WeightSliderConfigurations filterConfigs =
                filter.getWeightConfigurations();
        for (int i = 0; i < codeList.size(); i++) {
            String code = codeList.get(i);
            List<Integer> codeWeights = isWeighted ? weights.get(code) : null;
            ListSelectorModelItem item =
                    selectorModel.findItem(code);
            if (item != null) {
                boolean selected = true;
                item.getSelectionModel().setSelected(selected);
                if (item.getSelectionModel() instanceof WeightedSelectionModel) {
                    if (codeWeights == null) {
                        // no weights stored for this code
                        ((WeightedSelectionModel) item.getSelectionModel())
                            .setWeight(50);
                        continue;
                    }
                    if (codeWeights.size() <= 0) {
                        ((WeightedSelectionModel) item.getSelectionModel())
                            .setWeight(50);
                        continue;
                    }
                    if (filterConfigs == null) {
                        // no slider configurations for this filter
                        ((WeightedSelectionModel) item.getSelectionModel())
                            .setWeight(50);
                        continue;
                    }
                    for (WeightSliderConfiguration c : filterConfigs) {
                        if (!c.isEnabled()) {
                            continue;
                        }
                        if (codeWeights.size() > 0) {
                            // a missing stored weight falls back to the slider's default
                            Integer weight = codeWeights.get(0);
                            ((WeightedSelectionModel) item.getSelectionModel())
                                .setWeight(weight != null ? weight : c.getDefaultValue());
                        }
                    }
                }
            }
        }
        ListSelectorModelItem als =
                selectorModel.findItem(ListSelectorModel.ALL.getCode());
        if (als != null) {
            als.getSelectionModel().setSelected(selectorModel.isAllSelected());
        }
        selectorModel.refresh();
    }

    /**
     * Persists the current state of the given selector model in the given filter state.
     * 
     * @param selectorModel the model to read the selections from
     * @param filter the filter whose code is the key
     * @param filterState the state to write to
     * @param isMultiline whether codes and weights are stored under one key
     */
    public static void saveSelection(SelectorTreeModel selectorModel,
            SimpleFilter filter,
            AdvancedFilter filterState,
            boolean isMultiline) {
        StringBuilder codes = new StringBuilder();
        StringBuilder weighted = new StringBuilder();
        boolean requiresDefaultSelectionStatePersisted = isMultiline;
        String code = filter.getField().getCode();
    
        for (ListSelectorModelItem item : selectorModel.getItems()) {
            PlainSelectionModel selectionModel = (PlainSelectionModel) item.getSelectionModel();
            if (ErrorLog.equalStrings(item.getCode(), ListSelectorModel.ALL.getCode())) {
                continue;
            }
            if (ErrorLog.equal(Boolean.TRUE, selectionModel.isSelected())) {
                if (codes.length() > 0) {
                    codes.append("|");
                }
                codes.append(item.getCode());
                WeightedSelectionModel.appendWeights(
                        weighted, item.getCode(), selectionModel, "");
            }
        }
        if (requiresDefaultSelectionStatePersisted) {
            String codesValue = ErrorLog.isNotEmpty(weighted.toString()) ? weighted.toString() : codes.toString();
            filterState.setParam(code, codesValue);
            return;
        }
        filterState.setParam(code, codes.toString());
        filterState.setParam(code + "_weights", weighted.toString());
    }

    /**
     * Persists the current state of the given selector model in the given filter state: as
     * saveSelection.
     */
    public static void writeSelection(SelectorTreeModel selectorModel,
            SimpleFilter filter,
            AdvancedFilter filterState,
            boolean isMultiline) {
        saveSelection(selectorModel, filter, filterState, isMultiline);
    }

    /**
     * Constructs the title text of the filter button from the selected codes.
     * 
     * <p>
     * The labels of the codes are joined with ", "; once the text would get
     * longer than maxLength, "..." is appended instead of the next label.
     * 
     * @param filterData the selected codes separated by "|"
     * @param filter the list filter holding the combo values
     * @param maxLength the maximum text length, Integer.MAX_VALUE for no limit
     * @param tt formats the labels, may be null
     * @return the button text
     */
    public static String buildSelectionLabel(
            String filterData, ListFilter filter, int maxLength,
            TooltipHandler tt) {
        StringBuilder result = new StringBuilder();
        StringBuilder txt;
        List<String> keys = ErrorLog.split(filterData, "|");
        ComboValues list = ((ComboField) filter.getField()).getValues();
        for (String code : keys) {
            ComboValue item = list.findByCode(code);
            if (item == null) {
                ErrorLog.warning("TripleFilterListSelectorModel.created"
                        + "1LevelButtonText failed to find ComboValue by code"
                        + " %s in filter '%s'", new Object[]{code, filterData});
                continue;
            }
            txt = new StringBuilder();
            if (result.length() > 0) {
                txt.append(",").append(" ");
            }
            String itemText = tt == null ? item.getLabel() : tt.format(item.getLabel());
            txt.append(itemText);
            if (maxLength != Integer.MAX_VALUE) {
                if (result.length() + txt.length() > maxLength) {
                    result.append("...");
                    break;
                }
                result.append(txt);
                continue;
            }
            result.append(txt);
        }
        return result.toString();
    }
}

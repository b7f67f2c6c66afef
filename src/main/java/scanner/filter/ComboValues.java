package scanner.filter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jutils.ErrorLog;

/**
 * The values of a combo field, in the order they are shown. A value of a multi level choice has
 * the codes of its levels in its code, separated by ":".
 */
public class ComboValues extends ArrayList<ComboValue> {
    public static final String LEVEL_SEPARATOR = ":";

    /**
     * The first selected value, or null when none is selected.
     */
    public ComboValue getSelected() {
        for (ComboValue value : this) {
            if (value.isSelected()) {
                return value;
            }
        }
        return null;
    }

    public ComboValue findByCode(String code) {
        for (ComboValue value : this) {
            if (ErrorLog.areEqual(value.getCode(), code)) {
                return value;
            }
        }
        return null;
    }

    public ComboValue getValue(String code) {
        return findByCode(code);
    }

    /**
     * The values as a tree of three levels: first level code, second level code, third level
     * codes. A value with fewer levels adds only the levels it has.
     */
    public Map<String, Map<String, List<String>>> getEntries() {
        Map<String, Map<String, List<String>>> entries = new LinkedHashMap<String, Map<String, List<String>>>();
        for (ComboValue value : this) {
            if (value.isAll() || value.getCode() == null) {
                continue;
            }
            String[] levels = value.getCode().split(LEVEL_SEPARATOR, 3);
            Map<String, List<String>> second = entries.get(levels[0]);
            if (second == null) {
                second = new LinkedHashMap<String, List<String>>();
                entries.put(levels[0], second);
            }
            if (levels.length > 1) {
                List<String> third = second.get(levels[1]);
                if (third == null) {
                    third = new ArrayList<String>();
                    second.put(levels[1], third);
                }
                if (levels.length > 2) {
                    third.add(levels[2]);
                }
            }
        }
        return entries;
    }
}

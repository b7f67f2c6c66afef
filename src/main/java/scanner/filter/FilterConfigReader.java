package scanner.filter;

import java.util.ArrayList;
import java.util.List;

import scanner.ConfigItem;

/**
 * Reads a filter layout from its configuration: a "Text" child becomes a text item, any other
 * child an item of the filter it names.
 */
public class FilterConfigReader {
    private final List<Object> m_items = new ArrayList<Object>();

    private FilterConfigReader() {
    }

    public static FilterConfigReader read(ConfigItem config) {
        FilterConfigReader reader = new FilterConfigReader();
        for (ConfigItem item : config) {
            if ("Text".equals(item.getType())) {
                reader.m_items.add(new TextItem(item.getLabel()));
            } else {
                reader.m_items.add(new FilterItem(item.getId(), item.getAttribute("Settings")));
            }
        }
        return reader;
    }

    public void accept(FilterLayoutVisitor visitor) {
        for (Object item : m_items) {
            if (item instanceof TextItem) {
                visitor.visit((TextItem) item);
            } else {
                visitor.visit((FilterItem) item);
            }
        }
    }
}

package scanner.filter;

import java.util.ArrayList;

/**
 * The choices of a virtual filter.
 */
public class FilterComponents extends ArrayList<FilterComponent> {
}

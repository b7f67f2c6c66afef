package feature.spread.options;

import java.io.Serializable;

/**
 * The option filters of a spread tab, saved with the tab's content.
 */
public class OptionFilters implements Serializable {

    private static final long serialVersionUID = 1L;
}

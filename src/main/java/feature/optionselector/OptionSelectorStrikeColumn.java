package feature.optionselector;

import jcolumn.Column;

/**
 * The strike column of the option selector. Tables that shade their rows leave its cells in the
 * default colours.
 */
public class OptionSelectorStrikeColumn extends Column {
}

package solleza.settings;

/**
 * How a graph draws its series.
 */
public enum GraphStyle {
   /** Plain lines, without the bar and volume decorations. */
   BASIC
}

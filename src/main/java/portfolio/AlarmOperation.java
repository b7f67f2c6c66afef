package portfolio;

/**
 * How the portfolio page switches to another page.
 */
public enum AlarmOperation {
    DEFAULT
}

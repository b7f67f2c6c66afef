package portfolio;

/**
 * Where a contract is shown, which decides how its fields are styled.
 */
public enum DisplayMode {
    PORTFOLIO,
    QUOTE,
    ORDER
}

package jibtypes;

/**
 * The group an order attribute is shown in.
 */
public enum AttributeCategory {
    GENERAL,
    GROUP
}

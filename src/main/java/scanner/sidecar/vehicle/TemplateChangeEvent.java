package scanner.sidecar.vehicle;

/**
 * A change of a scanner template.
 */
public class TemplateChangeEvent {
    /**
     * What changed in the template.
     */
    public enum Type {
        NAME,
        FILTER,
        COLUMNS
    }

    private TemplateChangeEvent() {
    }
}

package feature.backtesting.data;

/**
 * Keys that tell the stored versions of a template apart.
 */
public final class TemplateUtil {

    private TemplateUtil() {
    }

    /**
     * The id of the template and a hash of what it defines, such as "12-1f3a9c": a template whose
     * filter changed gets another key. Neither part holds a separator of the key lists.
     */
    public static String toVariantKey(TemplateDefinition definition) {
        String summary = definition.getSummary();
        return definition.getId() + "-" + Integer.toHexString(summary == null ? 0 : summary.hashCode());
    }
}

/*
 * Holds a template change's type and the template names it concerns. matchesAny reports whether
 * that type equals any of the given types, and returns false when no types are passed.
 */
package scanner.sidecar.vehicle;

public class TemplateChange {
    private TemplateChangeEvent.Type type;
    private String[] names;
    
    public TemplateChangeEvent.Type getType() {
        return this.type;
    }
    
    public String[] getNames() {
        return this.names;
    }
    
    public TemplateChange(final TemplateChangeEvent.Type type, final String... names) {
        this.type = type;
        this.names = names;
    }
    
    public boolean matchesAny(final TemplateChangeEvent.Type... types) {
        for (final TemplateChangeEvent.Type t : types) {
            if (this.type == t) {
                return true;
            }
        }
        return false;
    }
}

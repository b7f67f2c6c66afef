package scanner.filter;

/**
 * A filter whose field switches between a few fixed values.
 */
public class SwitchFilter extends SimpleFilter {
    @Override
    public void accept(FilterKindVisitor visitor) {
        visitor.visit(this);
    }
}

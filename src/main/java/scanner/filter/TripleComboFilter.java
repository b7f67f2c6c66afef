package scanner.filter;

/**
 * A filter of a three level choice, such as sector, industry and category.
 */
public class TripleComboFilter extends SimpleFilter {
    @Override
    public TripleComboField getField() {
        return (TripleComboField) super.getField();
    }
}

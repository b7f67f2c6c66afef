package scanner.filter.ui;

/**
 * A view that is kept in step with the other views of its link group: choosing a filter in one
 * chooses the same filter in the others.
 */
public interface LinkableView {
    String getLinkGroup();

    void selectFilter(String filterKey);
}

package scanner.filter;

/**
 * A filter whose views are kept in step with the views of the other filters of its link group.
 */
public interface LinkedFilter {
    String getLinkGroup();
}

package jclient;

/**
 * Picks page models: the pages that it matches are those that it stands for.
 */
public interface PageMatcher {
    boolean matches(PageModel model);
}

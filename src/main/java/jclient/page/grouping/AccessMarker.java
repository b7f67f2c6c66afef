package jclient.page.grouping;

/**
 * The parameter type that lets the classes of this package reach a row's private constructor;
 * there are no instances, callers pass null.
 */
final class AccessMarker {
    private AccessMarker() {
    }
}

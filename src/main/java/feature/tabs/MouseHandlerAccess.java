package feature.tabs;

/**
 * Marks the constructor of {@link TabMouseHandler} that its tab container uses.
 */
final class MouseHandlerAccess {
    private MouseHandlerAccess() {
    }
}

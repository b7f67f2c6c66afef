package feature.tabs;

/**
 * Marks the constructor of {@link TabDragListener} that its tab button uses.
 */
final class DragListenerAccess {
    private DragListenerAccess() {
    }
}

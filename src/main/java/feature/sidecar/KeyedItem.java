package feature.sidecar;

/**
 * A sidecar item that the user can rename, with a tooltip of its own.
 */
public interface KeyedItem<I> extends SidecarItem<I> {
    String getTooltip();

    void setTitle(String title);

    @Override
    default void setName(String name) {
        setTitle(name);
    }
}

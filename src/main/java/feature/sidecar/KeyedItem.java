package feature.sidecar;

public interface KeyedItem<I> extends SidecarItem<I> {
}

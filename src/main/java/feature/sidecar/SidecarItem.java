package feature.sidecar;

public interface SidecarItem<I> extends SideCarItem<I> {
}

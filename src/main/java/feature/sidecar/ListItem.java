package feature.sidecar;

public interface ListItem<I> {
}

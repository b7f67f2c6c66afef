package feature.sidecar;

public interface SideCarItem<I> extends ListItem<I> {
}

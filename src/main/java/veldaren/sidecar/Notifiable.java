package veldaren.sidecar;

/**
 * A sidecar layout that wants to hear when the layout of its window changed.
 */
public interface Notifiable
{
    void layoutChanged();
}

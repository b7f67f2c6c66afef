package veldaren.sidecar;

/**
 * Something that keeps values worked out earlier and can drop them.
 */
public interface Invalidatable
{
    void invalidate();
}

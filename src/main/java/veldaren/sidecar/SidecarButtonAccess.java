package veldaren.sidecar;

/**
 * Marks the package constructor of {@link SidecarIconButtonUI}; no instance is ever made.
 */
final class SidecarButtonAccess
{
    private SidecarButtonAccess()
    {
    }
}

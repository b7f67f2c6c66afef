package veldaren;

/**
 * A window that can show sidecars beside it.
 */
public interface SidecarAware
{
}

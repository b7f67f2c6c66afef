package veldaren.sidecar;

/**
 * A dialog that belongs to a sidecar window and is meant to close together with it, such as a
 * chooser of the sidecar's colors.
 */
public interface SidecarDialog
{
}

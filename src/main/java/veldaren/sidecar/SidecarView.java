package veldaren.sidecar;

import java.awt.Dimension;

/**
 * A sidecar layout that also gives the size that a sidecar window prefers.
 */
public interface SidecarView extends SidecarLayoutBase
{
    Dimension getPreferredSize(SidecarWindow sidecar);
}

package veldaren.plaf;

/**
 * A container beside which sidecars, such as cheat sheets, can be shown.
 */
public interface SidecarHost
{
}

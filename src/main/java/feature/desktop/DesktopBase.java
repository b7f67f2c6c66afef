package feature.desktop;

/**
 * A desktop that sidecars can attach to.
 */
public interface DesktopBase {
}

package feature.desktop;

/**
 * Handed each frame of a tab in turn.
 */
public interface FrameCallback {
    void accept(DesktopFrame frame);
}

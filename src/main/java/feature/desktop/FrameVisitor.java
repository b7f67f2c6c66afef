package feature.desktop;

/**
 * Visits the frames of a desktop.
 */
public interface FrameVisitor {
    void visit(DesktopFrame frame);
}

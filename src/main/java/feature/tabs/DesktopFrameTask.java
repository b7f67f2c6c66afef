package feature.tabs;

import feature.desktop.DesktopFrame;

/**
 * Registers a frame with the tab whose desktop pane shows it.
 */
class DesktopFrameTask implements TabVisitor {
    final DesktopTabContainer owner;
    final DesktopFrame frame;

    DesktopFrameTask(DesktopTabContainer owner, DesktopFrame frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void visit(OpenTabHandle tab, String title) {
        tab.registerFrame(frame);
    }
}

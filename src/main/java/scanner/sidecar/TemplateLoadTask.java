package scanner.sidecar;

/**
 * After a window event of a panel: loads the template of the panel's content into its window,
 * unless its results are already shown.
 */
class TemplateLoadTask implements Runnable {
    final SidecarScannerPanel panel;

    TemplateLoadTask(SidecarScannerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        SidecarScannerContent content = panel.getContent();
        if (content != null && content.getTemplateId() >= 0) {
            SidecarScannerPanel.loadTemplate(panel, content.getTemplateId());
        }
    }
}

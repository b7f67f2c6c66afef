package scanner.sidecar;

import belvalio.AbstractContent;

import scanner.sidecar.vehicle.SidecarScannerTemplate;

/**
 * The content of a sidecar scanner window: the template it runs and how the results are shown.
 */
public class SidecarScannerContent extends AbstractContent {
    /**
     * The content of a window whose template could not be loaded.
     */
    public static final SidecarScannerContent EMPTY = new SidecarScannerContent();

    private SidecarScannerTemplate m_template;

    private String m_linkGroup;

    private boolean m_autoSizeColumns = true;

    private boolean m_filterApplyPending;

    public SidecarScannerContent() {
    }

    public SidecarScannerContent(SidecarScannerTemplate template) {
        m_template = template;
    }

    public SidecarScannerTemplate getTemplate() {
        return m_template;
    }

    public int getTemplateId() {
        return m_template == null ? -1 : m_template.getKey();
    }

    public String getName() {
        return m_template == null ? null : m_template.getName();
    }

    /**
     * The group of windows that show the same contract as this one.
     */
    public String getLinkGroup() {
        return m_linkGroup;
    }

    public void setLinkGroup(String linkGroup) {
        m_linkGroup = linkGroup;
    }

    public boolean isAutoSizeColumns() {
        return m_autoSizeColumns;
    }

    /**
     * True while a filter change waits to be applied to the scan.
     */
    public boolean isFilterApplyPending() {
        return m_filterApplyPending;
    }

    public void setFilterApplyPending(boolean pending) {
        m_filterApplyPending = pending;
    }

    /**
     * Built-in templates are shown read-only.
     */
    @Override
    public boolean isReadOnly() {
        return m_template != null && m_template.isBuiltIn();
    }
}

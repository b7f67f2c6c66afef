package scanner.sidecar.vehicle;

/**
 * The template manager of the sidecar scanner: it holds the template store and registers the
 * templates that content loaders show.
 */
public final class SidecarTemplates {
    private static final SidecarTemplates INSTANCE = new SidecarTemplates();

    private final SidecarScannerTemplateList m_store = new SidecarScannerTemplateList();

    private SidecarTemplates() {
    }

    public static SidecarTemplates getInstance() {
        return INSTANCE;
    }

    public SidecarScannerTemplateList getStore() {
        return m_store;
    }

    /** The templates of the store. */
    public SidecarScannerTemplateList getTemplates() {
        return m_store;
    }

    /**
     * A copy of the template to edit; saved, it replaces the template in the store.
     */
    public SidecarScannerTemplate copyForEdit(SidecarScannerTemplate template) {
        return new SidecarScannerTemplate(template);
    }

    /**
     * Registers the template that the loader shows, and stores it.
     */
    public void register(SidecarScannerTemplate template, TemplateChangeObserver loader) {
        template.setRegistered(true);
        m_store.save(template);
    }
}

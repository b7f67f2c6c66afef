package scanner.sidecar.vehicle;

/**
 * Hears which template a sidecar loads the content of, before the content is loaded.
 */
public interface ContentListener {
    void onTemplateLoaded(SidecarScannerTemplate template);
}

package scanner.sidecar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import scanner.sidecar.vehicle.SidecarScannerTemplate;
import scanner.sidecar.vehicle.SidecarScannerTemplateList;
import scanner.sidecar.vehicle.SidecarTemplates;

/**
 * Manages the templates of the sidecar scanner and tells its listeners once the scanner
 * parameters are loaded.
 */
public class SidecarScannerManager {
    private static volatile boolean s_loaded;

    private final List<ResponseListener> m_listeners = new CopyOnWriteArrayList<ResponseListener>();

    /**
     * True once the scanner parameters have arrived.
     */
    public static boolean isLoaded() {
        return s_loaded;
    }

    static void setLoaded(boolean loaded) {
        s_loaded = loaded;
    }

    public void addListener(ResponseListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(ResponseListener listener) {
        m_listeners.remove(listener);
    }

    protected void fireResponse() {
        for (ResponseListener listener : m_listeners) {
            listener.onResponse();
        }
    }

    public SidecarScannerTemplateList getTemplates() {
        return SidecarTemplates.getInstance().getStore();
    }

    public SidecarScannerContent createContent(SidecarScannerTemplate template) {
        return new SidecarScannerContent(template);
    }
}

package app.altatec.chart;

import veldaren.wintab.NullModelEvent;

/** Posted once a fit was imported: the charts load it and show it. */
public class SelectFitEvent extends NullModelEvent {
    private final String path;

    /** @param path the key of the fit among the imported fits of the content */
    public SelectFitEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

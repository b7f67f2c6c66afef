package jclient.page;

import jclient.SelectionModel;

/**
 * Hosts the sidecar of a page: the sidecar shows what the page's selection model selects.
 */
public class SidecarHost {
    private final SelectionModel m_selection;

    public SidecarHost(SelectionModel selection) {
        m_selection = selection;
    }

    public SelectionModel getSelection() {
        return m_selection;
    }
}

package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The pages whose selections belong together: a page selected in one of them is the page that
 * actions of the group work on.
 */
public class SelectionGroup {
    private final List<PageModel> m_models = new CopyOnWriteArrayList<PageModel>();

    public void add(PageModel model) {
        if (!m_models.contains(model)) {
            m_models.add(model);
        }
    }
}

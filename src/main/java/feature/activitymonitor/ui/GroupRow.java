package feature.activitymonitor.ui;

import jclient.PageModel;

/**
 * A row of an activity monitor tree that groups rows (positions of an account, of a sector...)
 * under it.
 */
public class GroupRow extends jclient.GroupRow {

    public GroupRow(PageModel model) {
        super(model);
    }
}

package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects the rows of a model as it visits them, then switches them all on or off.
 */
public class ActivationVisitor implements RowVisitor {
    public static final int INACTIVE = 0;
    public static final int ACTIVE = 1;

    private final List<ClientContext> m_rows = new CopyOnWriteArrayList<ClientContext>();

    @Override
    public void visitRow(ClientContext row) {
        m_rows.add(row);
    }

    /** Activates the visited rows (ACTIVE) or deactivates them (INACTIVE). */
    public void setState(int state) {
        for (ClientContext row : m_rows) {
            if (state == ACTIVE) {
                row.activate();
            } else {
                row.deactivate();
            }
        }
    }
}

package feature.pb.ui.sidecar;

import feature.font.FontType;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.KeyStroke;

import scanner.sidecar.vehicle.fields.selector.ItemPanel;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;

/**
 * The selector panel of a filter's items. The rows of a model with weight sliders carry the
 * sliders of their item. Escape runs the callback that undoes the changes, Enter the one that
 * applies them, and a group can be scrolled into view.
 */
public class FilterSelectorPanel extends SidecarSelectorPanel {

    private static final String CANCEL_COMMAND = "cancel";
    private static final String APPLY_COMMAND = "apply";

    private Runnable m_beforeRefresh = new NoAction();
    private Runnable m_afterRefresh = new NoAction();
    private ScrollAnimation m_scrollTask;

    public FilterSelectorPanel(FilterSelectorModel selection, SelectorModel model, FontType fontType) {
        super(selection, model, fontType);
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CANCEL_COMMAND);
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), APPLY_COMMAND);
        getActionMap().put(CANCEL_COMMAND, new RunnableAction(this, CANCEL_COMMAND));
        getActionMap().put(APPLY_COMMAND, new RunCommandAction(this, APPLY_COMMAND));
    }

    @Override
    public FilterSelectorModel getSelection() {
        return (FilterSelectorModel) super.getSelection();
    }

    /**
     * The callbacks of the keys: the first undoes the changes (Escape), the second applies them
     * (Enter).
     */
    public void setCallbacks(Runnable beforeRefresh, Runnable afterRefresh) {
        m_beforeRefresh = beforeRefresh == null ? new NoAction() : beforeRefresh;
        m_afterRefresh = afterRefresh == null ? new NoAction() : afterRefresh;
    }

    /**
     * Takes over the selection of the items of the model that this panel also shows, and shows it.
     */
    public void refreshModel(ListSelectorModel model) {
        for (ListSelectorModelItem item : model.getItems()) {
            ListSelectorModelItem own = find(getSelection().getItems(), item.getId());
            if (own != null && item.getSelectionModel() != null) {
                own.setSelectionModel(item.getSelectionModel());
            }
        }
        getSelection().fireChanged();
    }

    private static ListSelectorModelItem find(List<ListSelectorModelItem> items, String id) {
        for (ListSelectorModelItem item : items) {
            if (id.equals(item.getId())) {
                return item;
            }
            ListSelectorModelItem found = find(item.getChildren(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Scrolls the row of the item to the top of the view, gliding there when animated.
     */
    public void scrollToGroup(ListSelectorModelItem item, boolean animated) {
        ItemPanel row = getComponentLookup().getPanel(item);
        if (row == null || getStyle() == null) {
            return;
        }
        JViewport viewport = getStyle().getViewport();
        Rectangle viewRect = viewport.getViewRect();
        Point start = viewport.getViewPosition();
        int distance = row.getY() - start.y;
        if (m_scrollTask != null) {
            m_scrollTask.stop();
            m_scrollTask = null;
        }
        if (!animated || distance == 0) {
            viewport.setViewPosition(new Point(viewRect.x, Math.max(0, row.getY())));
            return;
        }
        m_scrollTask = new ScrollAnimation(this, row, start, distance, viewport, viewRect);
        m_scrollTask.start();
    }

    /** Rows of a model with weight sliders show the sliders of their item. */
    @Override
    protected ItemPanel getIndent(ListSelectorModelItem item) {
        if (getSelection() instanceof ListSelectorModel && getSelection().hasSliders()) {
            return new VehicleFieldPanel(this, (ListSelectorModel) getSelection(), getModel(), item);
        }
        return super.getIndent(item);
    }

    static Runnable getBeforeRefresh(FilterSelectorPanel panel) {
        return panel.m_beforeRefresh;
    }

    static Runnable getAfterRefresh(FilterSelectorPanel panel) {
        return panel.m_afterRefresh;
    }

    static void setScrollTask(FilterSelectorPanel panel, ScrollAnimation task) {
        panel.m_scrollTask = task;
    }

    static FontType getFontType(FilterSelectorPanel panel) {
        return panel.getFontType();
    }

    /** The callback of a key that has none. */
    private static final class NoAction implements Runnable {
        @Override
        public void run() {
        }
    }
}

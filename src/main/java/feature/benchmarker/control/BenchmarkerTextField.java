package feature.benchmarker.control;

import feature.benchmarker.index.IndexContract;
import feature.font.FontType;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.UIManager;

import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTheme;

/**
 * A flat button that shows the picked index and opens a selector popup of the indices when it is
 * pressed. It shows its active colours while the pointer is over it or the popup is open.
 */
class BenchmarkerTextField extends JButton {

    private final List<ActionListener> selectionListeners = new CopyOnWriteArrayList<ActionListener>();
    private List<IndexContract> items = new ArrayList<IndexContract>();
    private IndexContract selection;
    private BenchmarkerDialog popup;
    private IndexSelectorModel selectorModel;

    BenchmarkerTextField(FontType type) {
        setFont(type.font());
        setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
        setContentAreaFilled(false);
        setFocusPainted(false);
        setRolloverEnabled(true);
        setForeground(getNormalForeground(this));
        getModel().addChangeListener(new ColorChangeListener(this));
        addActionListener(new DialogOpenListener(this));
    }

    /**
     * The indices to pick from; the selection is kept only if it is among them.
     */
    void setItems(List<IndexContract> items) {
        this.items = items == null ? new ArrayList<IndexContract>() : new ArrayList<IndexContract>(items);
        this.selectorModel = this.items.isEmpty() ? null : new IndexSelectorModel(this.items);
        if (this.selectorModel != null) {
            IndexSelectorModel.setDefaultRule(this.selectorModel);
        }
        if (selection != null && !this.items.contains(selection)) {
            selection = null;
            setText("");
        }
    }

    /**
     * Picks the index, shows it and tells the selection listeners.
     */
    void select(IndexContract index) {
        selection = index;
        showSelection(index);
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "select");
        for (ActionListener listener : selectionListeners) {
            listener.actionPerformed(event);
        }
    }

    IndexContract getSelected() {
        return selection;
    }

    void addSelectionListener(ActionListener listener) {
        selectionListeners.add(listener);
    }

    /** Shows the index's name underlined, as a link to the popup. */
    void showSelection(IndexContract index) {
        setText(index == null ? "" : "<html><u>" + index.getDisplayName() + "</u></html>");
    }

    static SelectorTheme getPopupStyle(BenchmarkerTextField field) {
        return field.selectorModel == null ? SelectorModel.DEFAULT.getStyle() : field.selectorModel.getStyle();
    }

    static boolean isRollover(BenchmarkerTextField field) {
        return field.getModel().isRollover();
    }

    static Color getNormalForeground(BenchmarkerTextField field) {
        return UIManager.getColor("Label.foreground");
    }

    static Color getNormalBackground(BenchmarkerTextField field) {
        return UIManager.getColor("Panel.background");
    }

    static Color getActiveForeground(BenchmarkerTextField field) {
        return UIManager.getColor("List.selectionForeground");
    }

    static Color getActiveBackground(BenchmarkerTextField field) {
        return UIManager.getColor("List.selectionBackground");
    }

    static List<IndexContract> getItems(BenchmarkerTextField field) {
        return field.items;
    }

    static IndexContract getSelection(BenchmarkerTextField field) {
        return field.selection;
    }

    static BenchmarkerDialog getPopup(BenchmarkerTextField field) {
        return field.popup;
    }

    static void setPopup(BenchmarkerTextField field, BenchmarkerDialog popup) {
        field.popup = popup;
    }

    /** The model of the popup; null while there is nothing to pick. */
    static IndexSelectorModel getSelectorModel(BenchmarkerTextField field) {
        return field.selectorModel;
    }
}

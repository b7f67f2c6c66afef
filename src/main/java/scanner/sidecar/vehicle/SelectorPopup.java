package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Component;

import feature.font.FontType;

import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;
import scanner.sidecar.vehicle.fields.selector.SelectorFrame;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTheme;

/**
 * A popup below an anchor component that shows a field selector panel: a filter field over the
 * items to pick from. Subclasses may make their own panel.
 */
public class SelectorPopup extends SelectorFrame {
    private static final long serialVersionUID = 1L;

    private final FontType m_fontType;

    private final FieldSelectorPanel m_panel;

    /** A popup in the theme of the model. */
    public SelectorPopup(Component anchor, SelectorModel model, SelectorTreeModel selection, FontType fontType) {
        this(anchor, selection, model, model.getStyle(), fontType);
    }

    /** A popup in the given theme, with the default font. */
    public SelectorPopup(Component anchor, SelectorTreeModel selection, SelectorModel model, SelectorTheme theme) {
        this(anchor, selection, model, theme, null);
    }

    private SelectorPopup(Component anchor, SelectorTreeModel selection, SelectorModel model, SelectorTheme theme,
            FontType fontType) {
        super(anchor, theme);
        m_fontType = fontType;
        m_panel = createPanel(model, selection);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_panel, BorderLayout.CENTER);
        pack();
    }

    /** The panel of the popup; by default one that resizes the popup with its rows. */
    protected FieldSelectorPanel createPanel(SelectorModel model, SelectorTreeModel selection) {
        return new DialogFilterBinding(this, selection, model, getFontType());
    }

    public FontType getFontType() {
        return m_fontType;
    }

    public FieldSelectorPanel getSelectorPanel() {
        return m_panel;
    }

    /** The panel of the popup, as {@link #getSelectorPanel}. */
    public FieldSelectorPanel getSelector() {
        return getSelectorPanel();
    }

    /** The component that shows the column with the id, or null when the popup makes none. */
    public Component resolveColumnComponent(String columnId) {
        return null;
    }

    /** Moves the popup back below its anchor. */
    public void updateLocation() {
        placeBelowAnchor();
    }

    /** Builds the rows of the popup again from its selection and shows them below the anchor. */
    public void reset() {
        m_panel.buildUi();
        updateView();
    }

    /** Shows the popup again below its anchor after its rows changed. */
    public void updateView() {
        placeBelowAnchor();
        repaint();
    }

    @Override
    public void dispose() {
        m_panel.destroy();
        super.dispose();
    }

    static boolean isAnchorVisible(SelectorPopup popup) {
        return popup.getAnchor() != null && popup.getAnchor().isShowing();
    }
}

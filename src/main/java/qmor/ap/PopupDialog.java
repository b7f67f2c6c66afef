package qmor.ap;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingConstants;

import feature.font.FontType;

/**
 * A small dialog that opens next to the component that calls it up: under it, aligned to its left
 * edge ({@link SwingConstants#LEFT}) or to its right edge ({@link SwingConstants#RIGHT}).
 * Subclasses give the default bounds, adjust the position and prepare their content.
 */
public abstract class PopupDialog extends JDialog {
    private final JComponent m_anchor;
    private final int m_alignment;
    private final FontType m_fontType;

    protected PopupDialog(Dialog parent, JComponent anchor, int alignment, boolean modal, FontType fontType) {
        super(parent, modal);
        m_anchor = anchor;
        m_alignment = alignment;
        m_fontType = fontType;
        init();
    }

    protected PopupDialog(Frame parent, JComponent anchor, int alignment, boolean modal, FontType fontType) {
        super(parent, modal);
        m_anchor = anchor;
        m_alignment = alignment;
        m_fontType = fontType;
        init();
    }

    private void init() {
        setUndecorated(true);
        onInit();
    }

    /** The bounds to open with; an empty size means the size of the packed content. */
    protected abstract Rectangle getDefaultBounds();

    /** The x position to open at, given the one worked out from the anchor. */
    protected abstract int adjustSize(int currentX, int currentY);

    /** Prepares the dialog before its content is added. */
    protected abstract void onInit();

    public FontType getFontType() {
        return m_fontType;
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible && !isVisible()) {
            place();
        }
        super.setVisible(visible);
    }

    private void place() {
        Rectangle bounds = getDefaultBounds();
        if (bounds == null || bounds.width <= 0 || bounds.height <= 0) {
            pack();
        } else {
            setSize(bounds.width, bounds.height);
        }
        if (m_anchor != null && m_anchor.isShowing()) {
            Point p = m_anchor.getLocationOnScreen();
            int x = m_alignment == SwingConstants.RIGHT ? p.x + m_anchor.getWidth() - getWidth() : p.x;
            int y = p.y + m_anchor.getHeight();
            setLocation(adjustSize(x, y), y);
            Font font = m_anchor.getFont();
            if (font != null) {
                getContentPane().setFont(font);
            }
        } else if (bounds != null && bounds.width > 0) {
            setLocation(bounds.x, bounds.y);
        }
    }
}

package obtator.veldaren.effect;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

/**
 * Installs an effect on a component: a border around the component's own border paints the
 * effect after the component is drawn.
 */
public final class EffectInstaller {
    private EffectInstaller() {
    }

    public static void install(JComponent component, Effect effect) {
        component.setBorder(new EffectBorder(component.getBorder(), effect));
        component.addFocusListener(FocusEffect.getFocusListener());
    }

    private static final class EffectBorder extends AbstractBorder {
        private final Border m_inner;
        private final Effect m_effect;

        EffectBorder(Border inner, Effect effect) {
            m_inner = inner;
            m_effect = effect;
        }

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            if (m_inner != null)
                m_inner.paintBorder(c, g, x, y, width, height);
            m_effect.paint(g, c);
        }

        @Override
        public Insets getBorderInsets(Component c, Insets insets) {
            Insets inner = m_inner != null ? m_inner.getBorderInsets(c) : new Insets(0, 0, 0, 0);
            insets.set(inner.top, inner.left, inner.bottom, inner.right);
            return insets;
        }
    }
}

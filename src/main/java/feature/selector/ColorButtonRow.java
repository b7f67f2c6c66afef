package feature.selector;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of colour buttons of the feature selector; each click is handled as a selector action,
 * then every palette is painted again.
 */
class ColorButtonRow extends JPanel {
    private static final long serialVersionUID = 1L;
    private static final List<ColorButtonRow> s_palettes = new CopyOnWriteArrayList<ColorButtonRow>();

    ColorButtonRow(Color[] colors) {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
        ActionHandler handler = new ActionHandler(this);
        for (Color color : colors) {
            JButton button = new JButton();
            button.setBackground(color);
            button.setActionCommand("#" + Integer.toHexString(color.getRGB()));
            button.addActionListener(handler);
            add(button);
        }
        s_palettes.add(this);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        if (!s_palettes.contains(this)) {
            s_palettes.add(this);
        }
    }

    @Override
    public void removeNotify() {
        s_palettes.remove(this);
        super.removeNotify();
    }

    /**
     * Paints every palette again.
     */
    static void update() {
        for (ColorButtonRow palette : s_palettes) {
            palette.repaint();
        }
    }
}

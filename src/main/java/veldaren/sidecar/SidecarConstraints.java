package veldaren.sidecar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * A row at the edge of a sidecar, such as its header, with a button that closes the sidecar. The
 * row builds its contents when it is first added to a window.
 */
public class SidecarConstraints extends JPanel
{
    private static final String CLOSE_KEY = "sidecar.close";

    private boolean m_built;

    public SidecarConstraints()
    {
        super(new BorderLayout());
        setOpaque(false);
    }

    protected SidecarConstraints(LayoutManager layout)
    {
        super(layout);
        setOpaque(false);
    }

    @Override
    public void addNotify()
    {
        if (!m_built)
        {
            m_built = true;
            buildContents();
        }
        super.addNotify();
    }

    /**
     * Builds the contents of the row; by default the close button at its right end.
     */
    protected void buildContents()
    {
        add(createCloseButton(), BorderLayout.EAST);
    }

    /**
     * Creates the button that closes the sidecar of this row.
     */
    protected SidecarCloseButton createCloseButton()
    {
        SidecarCloseButton button = new SidecarCloseButton();
        button.addActionListener(new CloseAction(this));
        return button;
    }

    /**
     * Lets the component close the sidecar of this row with the Escape key.
     */
    public void applyTo(JComponent component)
    {
        apply(component);
    }

    protected void apply(JComponent component)
    {
        component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CLOSE_KEY);
        component.getActionMap().put(CLOSE_KEY, new CloseAction(component));
    }

    /**
     * Puts the component at a border position of the row, in place of the one there.
     */
    void place(Component component, String position)
    {
        if (getLayout() instanceof BorderLayout)
        {
            Component old = ((BorderLayout) getLayout()).getLayoutComponent(position);
            if (old != null)
                remove(old);
        }
        if (component != null)
            add(component, position);
        revalidate();
        repaint();
    }

    /**
     * Asks the sidecar window of a component to close.
     */
    private static final class CloseAction extends AbstractAction
    {
        private final JComponent m_component;

        CloseAction(JComponent component)
        {
            m_component = component;
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            java.awt.Window window = SwingUtilities.getWindowAncestor(m_component);
            if (window instanceof SidecarWindow)
                ((SidecarWindow) window).requestCloseFor(m_component);
            else if (window != null)
                window.dispose();
        }
    }
}

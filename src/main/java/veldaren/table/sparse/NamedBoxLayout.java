package veldaren.table.sparse;

import java.awt.Component;
import java.awt.Container;

import javax.swing.BoxLayout;

/**
 * A box layout with a name, so that the layouts of a renderer can be told apart.
 */
public class NamedBoxLayout extends BoxLayout
{
    private final String m_name;

    public NamedBoxLayout(Component owner, String name, Container target, int axis)
    {
        super(target, axis);
        m_name = owner.getName() + "." + name;
    }

    @Override
    public String toString()
    {
        return "NamedBoxLayout[" + m_name + "]";
    }
}

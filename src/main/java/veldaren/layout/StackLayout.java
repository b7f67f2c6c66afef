package veldaren.layout;

import javax.swing.BoxLayout;

/**
 * Stacks components from top to bottom, each as wide as the container.
 */
public class StackLayout extends AxisLayout
{
    public StackLayout(int gap)
    {
        super(BoxLayout.Y_AXIS, gap);
    }
}

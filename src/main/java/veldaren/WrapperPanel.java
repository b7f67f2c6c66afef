package veldaren;

/**
 * An action component that wraps another component, which it shows once it is displayed.
 */
public class WrapperPanel extends ActionComponent
{
    public WrapperPanel()
    {
    }
}

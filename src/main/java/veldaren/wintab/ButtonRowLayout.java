package veldaren.wintab;

/**
 * A {@link WinTabLayout} for a row of buttons, which may be centered in the width.
 */
public class ButtonRowLayout extends WinTabLayout
{
    public void setCentered(boolean centered)
    {
        setCenterHorizontally(centered);
    }
}

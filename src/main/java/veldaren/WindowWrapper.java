package veldaren;

import java.awt.Window;

/**
 * A window that stands for another window, such as the owner that dialogs should take.
 */
public interface WindowWrapper
{
    Window getWindow();
}

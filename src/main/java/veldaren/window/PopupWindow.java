package veldaren.window;

import javax.swing.JWindow;

public class PopupWindow extends JWindow
{
}

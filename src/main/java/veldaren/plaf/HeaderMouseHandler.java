package veldaren.plaf;

import javax.swing.event.MouseInputAdapter;

public class HeaderMouseHandler extends MouseInputAdapter
{
}

package veldaren.plaf;

import javax.swing.plaf.basic.BasicTableHeaderUI;

public class JtsTableHeaderUI extends BasicTableHeaderUI
{
}

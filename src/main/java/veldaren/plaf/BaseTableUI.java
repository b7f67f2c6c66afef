package veldaren.plaf;

import javax.swing.plaf.basic.BasicTableUI;

public class BaseTableUI extends BasicTableUI
{
}

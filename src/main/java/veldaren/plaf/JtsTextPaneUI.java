package veldaren.plaf;

import javax.swing.plaf.basic.BasicTextPaneUI;

public class JtsTextPaneUI extends BasicTextPaneUI
{
}

package veldaren.plaf;

import javax.swing.plaf.basic.BasicTableHeaderUI;

public class JtsLFTableHeaderUI extends BasicTableHeaderUI
{
}

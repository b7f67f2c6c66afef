package veldaren.plaf;

import javax.swing.plaf.basic.BasicLabelUI;

public class JtsLabelUI extends BasicLabelUI
{
}

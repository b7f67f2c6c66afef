package veldaren.table.sparse;

import javax.swing.plaf.basic.BasicLabelUI;

public class FloatingLabelUI extends BasicLabelUI
{
}

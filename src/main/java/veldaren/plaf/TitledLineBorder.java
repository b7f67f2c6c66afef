package veldaren.plaf;

import javax.swing.border.TitledBorder;

public class TitledLineBorder extends TitledBorder
{
}

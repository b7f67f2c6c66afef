package veldaren.plaf;

import javax.swing.border.TitledBorder;

public class TitleBorder extends TitledBorder
{
}

package veldaren.plaf;

import javax.swing.border.TitledBorder;

public class CaptionBorder extends TitledBorder
{
}

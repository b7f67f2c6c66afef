package veldaren.plaf;

import javax.swing.border.TitledBorder;

public class SectionBorder extends TitledBorder
{
}

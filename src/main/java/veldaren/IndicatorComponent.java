package veldaren;

import javax.swing.JComponent;

public class IndicatorComponent extends JComponent
{
}

package veldaren.massedit;

import javax.swing.JPanel;

public class PriceEditPanel extends JPanel
{
}

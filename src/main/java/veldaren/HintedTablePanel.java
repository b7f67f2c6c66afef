package veldaren;

import javax.swing.JPanel;

public class HintedTablePanel extends JPanel
{
}

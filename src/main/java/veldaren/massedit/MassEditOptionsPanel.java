package veldaren.massedit;

import javax.swing.JPanel;

public class MassEditOptionsPanel extends JPanel
{
}

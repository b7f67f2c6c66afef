package veldaren.plaf.buttons;

import javax.swing.JPanel;

public class ActionButtonPanel extends JPanel
{
}

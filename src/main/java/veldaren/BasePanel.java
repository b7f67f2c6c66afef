package veldaren;

import javax.swing.JPanel;

public class BasePanel extends JPanel
{
}

package veldaren.contract;

import javax.swing.JPanel;

public class ContentPanel extends JPanel
{
}

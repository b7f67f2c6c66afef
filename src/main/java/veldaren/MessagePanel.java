package veldaren;

import javax.swing.JPanel;

public class MessagePanel extends JPanel
{
}

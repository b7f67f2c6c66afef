package veldaren;

import javax.swing.JPanel;

public class ImagePanel extends JPanel
{
}

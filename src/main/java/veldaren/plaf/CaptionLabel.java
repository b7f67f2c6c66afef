package veldaren.plaf;

import javax.swing.JLabel;

public class CaptionLabel extends JLabel
{
}

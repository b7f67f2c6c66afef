package veldaren.plaf;

import javax.swing.JLabel;

public class BannerLabel extends JLabel
{
}

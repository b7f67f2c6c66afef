package veldaren;

import javax.swing.JSlider;

public class WeightSlider extends JSlider
{
}

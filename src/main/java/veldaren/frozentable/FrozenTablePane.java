package veldaren.frozentable;

import javax.swing.JPanel;

public class FrozenTablePane extends JPanel
{
}

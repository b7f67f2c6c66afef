package veldaren.wintab.quotezone;

import javax.swing.JPanel;

public class QuoteZonePanel extends JPanel
{
}

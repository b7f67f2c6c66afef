package veldaren.wintab.quotezone;

import javax.swing.JPanel;

public class QuoteZoneView extends JPanel
{
}

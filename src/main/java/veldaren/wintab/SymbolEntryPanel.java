package veldaren.wintab;

import javax.swing.JPanel;

public class SymbolEntryPanel extends JPanel
{
}

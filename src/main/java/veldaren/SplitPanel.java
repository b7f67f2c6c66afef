package veldaren;

import javax.swing.JSplitPane;

public class SplitPanel extends JSplitPane
{
}

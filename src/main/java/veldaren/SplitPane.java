package veldaren;

import javax.swing.JSplitPane;

public class SplitPane extends JSplitPane
{
}

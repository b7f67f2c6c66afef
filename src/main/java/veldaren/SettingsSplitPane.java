package veldaren;

import javax.swing.JSplitPane;

public class SettingsSplitPane extends JSplitPane
{
}

package veldaren;

import javax.swing.plaf.basic.BasicButtonUI;

public class ActivityIndicatorButtonUI extends BasicButtonUI
{
}

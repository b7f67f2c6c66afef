package nia.gui;

/**
 * Makes the tabs of the analytics windows; the application keeps one.
 */
public class GuiTabsFactory implements trader.common.factory.ToolWindow {
}

package trader.common.cheatsheet;

public class TabCheatSheetButton {
}

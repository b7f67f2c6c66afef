package trader.common.cheatsheet;

public interface CheatSheetItem {
}

package trader.common.cheatsheet;

public class CheatSheetActionListener {
}

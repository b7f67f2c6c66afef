package trader.common.cheatsheet;

public class CheatSheetRepaintTask {
}

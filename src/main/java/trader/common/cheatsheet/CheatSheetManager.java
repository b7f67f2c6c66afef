package trader.common.cheatsheet;

public class CheatSheetManager {
}

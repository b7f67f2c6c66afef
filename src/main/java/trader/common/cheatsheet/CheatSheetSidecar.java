package trader.common.cheatsheet;

public class CheatSheetSidecar {
}

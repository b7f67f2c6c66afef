package trader.common.cheatsheet;

public class CheatSheetLinkLabel {
}

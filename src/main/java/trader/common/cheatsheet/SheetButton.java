package trader.common.cheatsheet;

public class SheetButton {
}

package trader.common.cheatsheet;

public class SheetEntry {
}

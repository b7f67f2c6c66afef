package trader.common.cheatsheet;

public interface SheetLoadListener {
}

package trader.common.cheatsheet;

public class SidecarSheetButton {
}

package trader.common.cheatsheet;

public class ThemedButton {
}

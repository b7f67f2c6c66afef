package trader.common.cheatsheet;

public class ClickHandler {
}

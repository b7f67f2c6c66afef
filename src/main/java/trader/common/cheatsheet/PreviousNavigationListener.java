package trader.common.cheatsheet;

public class PreviousNavigationListener {
}

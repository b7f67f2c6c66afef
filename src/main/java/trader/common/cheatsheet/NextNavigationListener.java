package trader.common.cheatsheet;

public class NextNavigationListener {
}

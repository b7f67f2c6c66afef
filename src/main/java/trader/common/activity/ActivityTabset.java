package trader.common.activity;

public class ActivityTabset {
}

package trader.common.activity;

public class ActivityState {
}

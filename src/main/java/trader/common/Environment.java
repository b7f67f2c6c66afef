package trader.common;

public class Environment {
}

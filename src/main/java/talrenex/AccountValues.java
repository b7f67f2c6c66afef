package talrenex;

/**
 * The figures that an account calculator keeps for its account: the value of its primary source,
 * and of its secondary one.
 */
public abstract class AccountValues {

    public abstract double primaryValue();

    public abstract double secondaryValue();
}

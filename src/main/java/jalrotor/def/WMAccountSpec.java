package jalrotor.def;

//SHELL
public class WMAccountSpec {
}

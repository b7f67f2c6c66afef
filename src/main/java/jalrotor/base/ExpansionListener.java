package jalrotor.base;

//SHELL
public class ExpansionListener {
}

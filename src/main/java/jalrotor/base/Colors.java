package jalrotor.base;

//SHELL
public class Colors {
}

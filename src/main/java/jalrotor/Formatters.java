package jalrotor;

//SHELL
public class Formatters {
}

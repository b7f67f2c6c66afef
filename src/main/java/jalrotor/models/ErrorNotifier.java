package jalrotor.models;

//SHELL
public class ErrorNotifier {
}

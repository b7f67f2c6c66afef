package jalrotor.models;

//SHELL
public class FixMessageHandler {
}

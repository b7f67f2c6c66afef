package jalrotor.models;

//SHELL
public class DisconnectEvent {
}

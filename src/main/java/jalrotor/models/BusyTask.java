package jalrotor.models;

//SHELL
public class BusyTask {
}

package jalrotor.models;

//SHELL
public class DeleteTask {
}

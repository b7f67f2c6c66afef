package jalrotor.models;

//SHELL
public class ConsumerAdapter {
}

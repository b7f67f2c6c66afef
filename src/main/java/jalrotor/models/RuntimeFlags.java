package jalrotor.models;

//SHELL
public class RuntimeFlags {
}

package jalrotor.models;

//SHELL
public class GroupSpecsCallback {
}

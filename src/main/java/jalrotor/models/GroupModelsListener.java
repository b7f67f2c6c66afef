package jalrotor.models;

//SHELL
public class GroupModelsListener {
}

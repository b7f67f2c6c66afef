package jalrotor.models;

//SHELL
public class ModelCleanupTask {
}

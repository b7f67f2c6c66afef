package jalrotor.portfolio;

//SHELL
public class SnapshotManager {
}

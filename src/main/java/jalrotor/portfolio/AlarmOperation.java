package jalrotor.portfolio;

//SHELL
public class AlarmOperation {
}

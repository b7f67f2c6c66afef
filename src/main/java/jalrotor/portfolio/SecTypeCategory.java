package jalrotor.portfolio;

//SHELL
public class SecTypeCategory {
}

package jalrotor.portfolio;

//SHELL
public class Page {
}

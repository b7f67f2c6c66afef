package jalrotor.base;

//SHELL
public class MessageBanner {
}

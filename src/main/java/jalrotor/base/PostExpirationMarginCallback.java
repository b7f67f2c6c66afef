package jalrotor.base;

//SHELL
public class PostExpirationMarginCallback {
}

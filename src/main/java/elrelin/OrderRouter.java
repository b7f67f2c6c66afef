package elrelin;

//SHELL
public class OrderRouter {
}

package elrelin;

//SHELL
public class OrderRules {
}

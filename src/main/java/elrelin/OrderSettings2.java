package elrelin;

//SHELL
public class OrderSettings2 {
}

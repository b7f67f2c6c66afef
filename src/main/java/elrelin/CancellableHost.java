package elrelin;

//SHELL
public class CancellableHost {
}

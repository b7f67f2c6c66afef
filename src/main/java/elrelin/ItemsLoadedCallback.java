package elrelin;

//SHELL
public class ItemsLoadedCallback {
}

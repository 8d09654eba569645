package unnamed;

public interface EditorStateListener extends StateListenerBase {
}

package unnamed;

public interface ModifierScope extends ModifierElement {
}

package unnamed;

public final class FallbackLayoutContent extends LayoutContentBase {
}

package unnamed;

public interface TickListener extends ListenerBase {
  void onTick(long position);
}

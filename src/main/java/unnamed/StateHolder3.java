package unnamed;

public final class StateHolder3 extends BaseState {
   public final StateSource source;

   public StateHolder3(StateSource source) {
      this.source = source;
   }
}

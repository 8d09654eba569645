package unnamed;

public final class ArrayElementMapper extends SlotOperation {
   public static final ArrayElementMapper DEFAULT = new ArrayElementMapper(0, 1, 1);

   @Override
   public final void apply(OperationArgs source, Applier packet, SlotWriter sink, ObserverManager body, RecordProvider packetData) {
      Anchor index = (Anchor)source.getObject(0);
      index.getClass();
      sink.seek(sink.indexOf(index));
   }

   public ArrayElementMapper(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }
}

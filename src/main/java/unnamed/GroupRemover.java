package unnamed;

public final class GroupRemover extends RemovalBase {
   public static final GroupRemover INSTANCE = new GroupRemover(1, 0, 2);

   public GroupRemover(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }

   @Override
   public final void remove(LayoutContext context, Owner owner, SlotTable table, Applier applier, RecordProvider records) {
      int count = context.getInt(0);
      int current = table.current;
      int[] groups = table.groups;
      int start = table.dataStart(table.anchorOf(current), groups);
      int[] groupsAfter = table.groups;
      int end = table.dataEnd(table.anchorOf(current + 1), groupsAfter);

      for (int index = Math.max(start, end - count); index < end; index++) {
         Object slot = table.slots[table.slotIndex(index)];
         if (slot instanceof NodeHolder) {
            applier.removeNode((NodeHolder) slot);
         } else if (slot instanceof RestartScope) {
            ((RestartScope) slot).invalidate();
         }
      }

      if (count <= 0) {
         RuntimeChecks.fail("Check failed");
      }

      int group = table.current;
      int[] groupsForStart = table.groups;
      int groupStart = table.dataStart(table.anchorOf(group), groupsForStart);
      int[] groupsForEnd = table.groups;
      int removeStart = table.dataEnd(table.anchorOf(group + 1), groupsForEnd) - count;
      if (removeStart < groupStart) {
         RuntimeChecks.fail("Check failed");
      }

      table.moveGroup(removeStart, count, group);
      int cursor = table.cursor;
      if (cursor >= groupStart) {
         table.cursor = cursor - count;
      }
   }
}

package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class StateSyncCollector extends SuspendBlock implements SuspendAction {
   public final MutableFlag valueState;
   public final MutableFlag stateSource;
   public final byte kind;

   public StateSyncCollector(MutableFlag valueState, MutableFlag stateSource, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.valueState = valueState;
      this.stateSource = stateSource;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      UnitValue unit = UnitValue.INSTANCE;
      ValueHolder3 stateSource = this.stateSource;
      MutableFlag valueState = this.valueState;
      switch (this.kind) {
         case 0: {
            Coroutines.throwOnFailure(result);
            String value = (String) valueState.getValue();
            if (value != null && !((SyncState) stateSource.getValue()).isLoading) {
               Iterable items = (Iterable) ((SyncState) stateSource.getValue()).items;
               if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                  Iterator iterator = items.iterator();
                  while (iterator.hasNext()) {
                     if (MathUtils.areEqual(((HistoryItem) iterator.next()).getKey(), value)) {
                        return unit;
                     }
                  }
               }
               // The selected key is no longer among the items.
               valueState.setValue(null);
            }
            return unit;
         }
         default: {
            Coroutines.throwOnFailure(result);
            PaywallTrigger value = (PaywallTrigger) valueState.getValue();
            if (value != null) {
               ((Transform2) stateSource.getValue()).invoke(value);
            }
            return unit;
         }
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.kind) {
         case 0: {
            return new StateSyncCollector(this.valueState, this.stateSource, completion, (byte) 0);
         }
         default: {
            return new StateSyncCollector(this.valueState, this.stateSource, completion, (byte) 1);
         }
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      UnitValue unit = UnitValue.INSTANCE;
      Continuation completion = (Continuation) continuation;
      switch (this.kind) {
         case 0: {
            ((StateSyncCollector) this.create(scope, completion)).invokeSuspend(unit);
            return unit;
         }
         default: {
            ((StateSyncCollector) this.create(scope, completion)).invokeSuspend(unit);
            return unit;
         }
      }
   }
}

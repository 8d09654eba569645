package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ItemSelectionRenderer implements Function4 {
   public final AnimatableState scope;
   public final AnimationKey initialItem;
   public final boolean reversed;
   public final StateHolder2 modifier;
   public final ValueHolder3 itemsState;

   public ItemSelectionRenderer(AnimatableState scope, AnimationKey initialItem, boolean reversed, StateHolderFactory modifier, ValueHolder3 itemsState) {
      this.scope = scope;
      this.initialItem = initialItem;
      this.reversed = reversed;
      this.modifier = modifier;
      this.itemsState = itemsState;
   }

   @Override
   public final Object invoke(Object contentArg, Object keyArg, Object composerArg, Object changed) {
      ProcessContinuation content = (ProcessContinuation)contentArg;
      AnimationKey key = (AnimationKey)keyArg;
      Composer composer = (Composer)composerArg;
      ((Integer)changed).getClass();
      boolean atInitial = Extensions.areEqual(((MutableBooleanStateImpl)this.scope.currentState).getValue(), this.initialItem);
      if (!this.reversed && !atInitial) {
         // Look up the last matching item in the list, or none
         List items = (List)this.itemsState.getValue();
         ListIterator iterator = items.listIterator(items.size());
         AnimationKey found;

         do {
            if (!iterator.hasPrevious()) {
               found = null;
               break;
            }

            found = (AnimationKey)iterator.previous();
         } while(!Extensions.areEqual(key, found));

         key = found;
      }

      if (key == null) {
         composer.startGroup(872360807);
         composer.endGroup(false);
      } else {
         composer.startGroup(-1218785318);
         ComposableLambda2 lambda = ComposeUtils2.composableLambda(-1138044367, new ContentHolder(key, content, (byte)15), composer);
         FlowUtilsKt.renderItem(key, this.modifier, lambda, composer, 384);
         composer.endGroup(false);
      }

      return Unit.INSTANCE;
   }
}

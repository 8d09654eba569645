package unnamed;

public final class ActionInvoker implements Lambda4 {
   public final byte variant;
   public final ConfigLoader config;
   public final ViewState state;

   public ActionInvoker(ConfigLoader config, ViewState state, byte variant) {
      this.variant = variant;
      this.config = config;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      byte variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      EmptyMarker empty = ComposerSlots.EMPTY;
      ViewState state = this.state;
      if(variant != 0) {
         ContentScope scope = (ContentScope)arg1;
         AnimationKey key = (AnimationKey)arg2;
         Composer composer = (Composer)arg3;
         ((Integer)arg4).intValue();
         scope.getClass();
         key.getClass();
         boolean changed = composer.changed(state);
         Object onAction = composer.rememberedValue();
         if(changed || onAction == empty) {
            onAction = new StateCallback(state, (byte)0);
            composer.updateRememberedValue(onAction);
         }

         ConfigViews.configPanel(this.config, (NoArgCallback)onAction, composer, 8);
         return unit;
      } else {
         ContentScope scope = (ContentScope)arg1;
         AnimationKey key = (AnimationKey)arg2;
         Composer composer = (Composer)arg3;
         ((Integer)arg4).intValue();
         scope.getClass();
         key.getClass();
         boolean changed = composer.changed(state);
         Object first = composer.rememberedValue();
         if(changed || first == empty) {
            first = new StateCallback(state, (byte)2);
            composer.updateRememberedValue(first);
         }

         boolean changed2 = composer.changed(state);
         Object second = composer.rememberedValue();
         if(changed2 || second == empty) {
            second = new StateCallback(state, (byte)3);
            composer.updateRememberedValue(second);
         }

         boolean changed3 = composer.changed(state);
         Object third = composer.rememberedValue();
         if(changed3 || third == empty) {
            third = new StateValueCallback(state, (byte)4);
            composer.updateRememberedValue(third);
         }

         boolean changed4 = composer.changed(state);
         Object fourth = composer.rememberedValue();
         if(changed4 || fourth == empty) {
            fourth = new StateCallback(state, (byte)4);
            composer.updateRememberedValue(fourth);
         }

         boolean changed5 = composer.changed(state);
         Object fifth = composer.rememberedValue();
         if(changed5 || fifth == empty) {
            fifth = new StatePairCallback(state, (byte)10);
            composer.updateRememberedValue(fifth);
         }

         boolean changed6 = composer.changed(state);
         Object sixth = composer.rememberedValue();
         if(changed6 || sixth == empty) {
            sixth = new StateValueCallback(state, (byte)5);
            composer.updateRememberedValue(sixth);
         }

         Extensions.configScreen(this.config, (NoArgCallback)first, (NoArgCallback)second, (OneArgCallback)third, (NoArgCallback)fourth, (TwoArgCallback)fifth, (OneArgCallback)sixth, composer, 8);
         return unit;
      }
   }
}

/*
 * Action whose execute reads the fade animation from its owner's state, cast to OwnerState, and
 * schedules a FadeAnimationTask for it.
 */
package unnamed;

public final class CacheRefreshAction extends BaseAction {
   public final ActionOwner owner;

   public CacheRefreshAction(ActionOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      FadeAnimation animation = ((OwnerState) this.owner.state).animation;
      AnimationScheduler.schedule(new FadeAnimationTask(animation));
   }
}

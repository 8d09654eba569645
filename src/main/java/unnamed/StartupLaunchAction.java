/*
 * A callback for an EnhanceRunner: onPrepared does nothing, and onReady sets the static started
 * flag, then launches a SuspendTask2 on the runner's scope with the main dispatcher and the themed
 * context.
 */
package unnamed;

import android.view.ContextThemeWrapper;

public final class StartupLaunchAction extends DividerComponent {
    public final EnhanceRunner owner;
    public final ContextThemeWrapper themedContext;

    public StartupLaunchAction(EnhanceRunner runner, ContextThemeWrapper themedContext) {
        this.owner = runner;
        this.themedContext = themedContext;
    }

    @Override
    public final void onPrepared() {}

    @Override
    public final void onReady() {
        EnhanceRunner.started = true;
        EnhanceRunner runner = this.owner;
        RunnerScope scope = runner.scope;
        Dispatchers dispatcher = DispatcherHolder.DEFAULT_FONT;
        Coroutines2.launch(scope, Main.dispatcher, new SuspendTask2(this.themedContext, runner, null, (byte)5), 2);
    }
}

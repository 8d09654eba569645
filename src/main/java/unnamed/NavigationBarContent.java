/*
 * Composable body of a navigation bar, called with a Composer and a changed-flags Integer. When
 * the composer decides to run, it remembers a ContentLambda3 over the back stack, navigator and
 * route, binds that to the navigator, and passes a remembered composable lambda over keys and
 * navigator to NavigationBarHost along with routeState. When it decides not to run, it skips to
 * the end of the group. It always returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class NavigationBarContent implements Function2 {
    public final AnimationKey navigator;

    public final RouteHolder route;

    public final StateHolder2 routeState;

    public final SnapshotStateList backStack;

    public final KeyProvider keys;

    public NavigationBarContent(AnimationKey navigator, RouteHolder route, StateHolderFactory routeState, SnapshotStateList backStack, KeyProvider keys) {
        this.navigator = navigator;
        this.route = route;
        this.routeState = routeState;
        this.backStack = backStack;
        this.keys = keys;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed = 2 gives false and changed = 3 gives true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AnimationKey navigator = this.navigator;
            boolean changed2 = composer.changed(navigator);
            RouteHolder route = this.route;
            changed2 = changed2 | composer.changed(route);
            Object remembered = composer.rememberedValue();
            // The lambda is rebuilt only when navigator or route has changed or nothing is
            // remembered yet; a different backStack alone keeps the earlier lambda.
            if (changed2 || remembered == ComposerSentinel.EMPTY) {
                remembered = new ContentLambda3(backStack, navigator, route, (byte) 7);

                composer.updateRememberedValue(remembered);
            }

            ComposeUtils2.bindNavigator(navigator, ((Transform2) remembered), composer);

            ComposableContent content = ComposeUtils2.rememberComposableLambda(-497631156, new LambdaCapture(keys, navigator, (byte) 7), composer);
            FlowUtilsKt.NavigationBarHost(navigator, routeState, content, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

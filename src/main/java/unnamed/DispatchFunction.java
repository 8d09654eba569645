package unnamed;

import belrovo.photoenhancer.navigation.CancelSubscriptionRoute;
import belrovo.photoenhancer.navigation.HistoryRoute;
import belrovo.photoenhancer.navigation.HomeRoute;
import belrovo.photoenhancer.navigation.InviteRoute;
import belrovo.photoenhancer.navigation.LaunchRoute;
import belrovo.photoenhancer.navigation.PrivacyRoute;
import belrovo.photoenhancer.navigation.SettingsRoute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchFunction implements UnaryFunction {

    public final byte mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DispatchFunction(TagStore store, String tagValue, String existingOwner, TagKey targetKey) {
        this.mode = 2;
        this.primary = tagValue;
        this.secondary = existingOwner;
        this.tertiary = targetKey;
    }

    public DispatchFunction(MutableFlag flag, ArrayList listeners, List pendingAdded, boolean pendingRemoved) {
        this.mode = 4;
        this.primary = flag;
        this.secondary = listeners;
        this.tertiary = pendingAdded;
    }

    public DispatchFunction(Object primary, Object secondary, Object tertiary, byte mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object value) {
        Object pri = this.primary;
        Object sec = this.secondary;
        Object ter = this.tertiary;
        UnitValue unit = UnitValue.INSTANCE;

        switch (this.mode) {
            case 0: {
                return LaunchState.copy((LaunchState) value, false, false, null, null, null, (String) pri, (String) sec, (String) ter, 0, false, 799);
            }
            case 1: {
                CachedLoader cache = (CachedLoader) pri;
                StateSlot cacheEntry = (StateSlot) sec;
                BooleanRef loaded = (BooleanRef) ter;
                UpdateScope scope = (UpdateScope) value;

                Bindings.bind(scope, cache.cacheEntry);
                MutableBooleanStateImpl stateSnapshot = (MutableBooleanStateImpl) scope.state;
                Object newValue = cache.load(stateSnapshot.getValue());

                if (!Extensions.areEqual(newValue, stateSnapshot.getValue())) {
                    MutableBooleanStateImpl entrySnapshot = (MutableBooleanStateImpl) cache.cacheEntry.state;
                    entrySnapshot.setValue(newValue);
                    MutableBooleanStateImpl slotSnapshot = (MutableBooleanStateImpl) cacheEntry.state;
                    slotSnapshot.setValue(newValue);
                    scope.commit();
                    loaded.value = true;
                }
                return unit;
            }
            case 2: {
                String tag = (String) pri;
                String existingOwner = (String) sec;
                TagKey targetKey = (TagKey) ter;
                TagEditor editor = (TagEditor) value;

                String lastProcessed = (String) IsActive.read(editor, TagStore.LAST_KEY, "");

                if (lastProcessed.equals(tag) || TagStore.findKey(editor, tag) != null) {
                    TagKey existingKey = TagStore.findKey(editor, tag);
                    if (existingKey != null && !existingKey.name.equals(existingOwner)) {
                        TagKey existingInKey = TagStore.findKey(editor, tag);
                        if (existingInKey != null) {
                            Set current = new HashSet((Collection) IsActive.read(editor, existingInKey, new HashSet()));
                            current.remove(tag);
                            if (current.isEmpty()) {
                                editor.remove(existingInKey);
                            } else {
                                editor.put(existingInKey, current);
                            }
                        }
                        Set existingSet = new HashSet((Collection) IsActive.read(editor, targetKey, new HashSet()));
                        existingSet.add(tag);
                        editor.put(targetKey, existingSet);
                    }
                } else {
                    long tagCount = ((Long) IsActive.read(editor, TagStore.COUNT_KEY, 0L)).longValue();
                    if (tagCount + 1L == 30L) {
                        long currentSize = ((Long) IsActive.read(editor, TagStore.COUNT_KEY, 0L)).longValue();
                        String minKey = "";
                        String minValue = null;
                        Set allDeprioritized = new HashSet();

                        // Evict the smallest value held in any set-valued entry
                        for (Map.Entry entry : editor.all().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set valueSet = (Set) entry.getValue();
                                for (Object obj : valueSet) {
                                    String val = (String) obj;
                                    if (minValue == null || minValue.compareTo(val) > 0) {
                                        minValue = val;
                                        minKey = ((TagKey) entry.getKey()).name;
                                        allDeprioritized = valueSet;
                                    }
                                }
                            }
                        }
                        Set remaining = new HashSet(allDeprioritized);
                        remaining.remove(minValue);
                        minKey.getClass();
                        TagKey evictKey = new TagKey(minKey);
                        editor.put(evictKey, remaining);
                        tagCount = currentSize - 1L;
                        editor.put(TagStore.COUNT_KEY, tagCount);
                    }

                    Set newOwnerSet = new HashSet((Collection) IsActive.read(editor, targetKey, new HashSet()));
                    newOwnerSet.add(tag);
                    editor.put(targetKey, newOwnerSet);

                    editor.put(TagStore.COUNT_KEY, tagCount + 1L);
                    editor.put(TagStore.LAST_KEY, tag);
                }
                return null;
            }
            case 3: {
                ContextHolder holder = (ContextHolder) pri;
                OwnerRef ownerRef = holder.ownerRef;
                Snapshot snapshot = (Snapshot) sec;
                UnaryFunction action = (UnaryFunction) ter;
                Environment environment = (Environment) value;

                Snapshot prev = holder.snapshot;
                holder.snapshot = snapshot;
                try {
                    Token newSlot = environment.state().getSlot();
                    TextDirection newDirection = environment.state().getDirection();
                    Guard newLock = environment.state().getLock();
                    long newDepth = environment.state().getDepth();
                    SessionData newSession = (SessionData) environment.state().session;

                    Token oldSlot = ((Restorable) ownerRef.target).getSlot();
                    TextDirection oldDirection = ((Restorable) ownerRef.target).getDirection();
                    Guard oldLock = ((Restorable) ownerRef.target).getLock();
                    long oldDepth = ((Restorable) ownerRef.target).getDepth();
                    SessionData oldSession = (SessionData) ((Restorable) ownerRef.target).session;

                    ((Restorable) ownerRef.target).setSlot(newSlot);
                    ((Restorable) ownerRef.target).setDirection(newDirection);
                    ((Restorable) ownerRef.target).setLock(newLock);
                    ((Restorable) ownerRef.target).setDepth(newDepth);
                    ((Restorable) ownerRef.target).session = newSession;

                    newLock.acquire();
                    try {
                        action.invoke(holder);
                    } finally {
                        newLock.release();
                        ((Restorable) ownerRef.target).setSlot(oldSlot);
                        ((Restorable) ownerRef.target).setDirection(oldDirection);
                        ((Restorable) ownerRef.target).setLock(oldLock);
                        ((Restorable) ownerRef.target).setDepth(oldDepth);
                        ((Restorable) ownerRef.target).session = oldSession;
                    }
                } finally {
                    holder.snapshot = prev;
                }
                return unit;
            }
            case 4: {
                MutableFlag flag = (MutableFlag) pri;
                ArrayList lc = (ArrayList) sec;
                List pendingAdded = (List) ter;
                Notifier subject = (Notifier) value;

                subject.notifying = true;
                int n = lc.size();
                for (int i = 0; i < n; i++) {
                    ((Listener) lc.get(i)).dispatch(subject);
                }
                int m = pendingAdded.size();
                for (int i = 0; i < m; i++) {
                    ((Listener) pendingAdded.get(i)).dispatch(subject);
                }
                subject.notifying = false;
                flag.getValue();
                return unit;
            }
            case 5: {
                LifecycleHost source = (LifecycleHost) pri;
                LifecycleBase owner = (LifecycleBase) sec;
                UnaryFunction onDispose = (UnaryFunction) ter;
                Scope scope = (Scope) value;

                Ref registrationRef = new Ref();
                LifecycleObserverImpl observer = new LifecycleObserverImpl(owner, registrationRef, onDispose, (byte) 1);
                source.getLifecycle().addObserver(observer);
                return new Subscription(source, observer, registrationRef, (byte) 1);
            }
            case 6: {
                LifecycleHost source = (LifecycleHost) pri;
                LifecycleOwnerHolder owner = (LifecycleOwnerHolder) sec;
                UnaryFunction onDispose = (UnaryFunction) ter;
                Scope scope = (Scope) value;

                Ref registrationRef = new Ref();
                LifecycleObserverImpl observer = new LifecycleObserverImpl(owner, registrationRef, onDispose, (byte) 0);
                source.getLifecycle().addObserver(observer);
                return new Subscription(source, observer, registrationRef, (byte) 2);
            }
            case 7: {
                ConfigLoader config = (ConfigLoader) pri;
                Navigator navigator = (Navigator) sec;
                NavHost navHost = (NavHost) ter;
                RouteRegistry reg = (RouteRegistry) value;
                reg.getClass();
                Memoized provider;

                // LaunchRoute
                provider = new Memoized(new ComposableLambda2(979036334, new RouteBuilder(config, navigator, (byte) 0), true));
                Extensions.register(reg, KClasses.of(LaunchRoute.class), new ComposableLambda2(478248251, provider, true));

                // PrivacyRoute
                provider = new Memoized(new ComposableLambda2(-147922971, new ActionInvoker(config, navHost, (byte) 1), true));
                Extensions.register(reg, KClasses.of(PrivacyRoute.class), new ComposableLambda2(478248251, provider, true));

                // PaywallRoute
                provider = new Memoized(new ComposableLambda2(-1907282842, new RouteFactory(config, navigator, navHost, (byte) 0), true));
                Extensions.register(reg, KClasses.of(PaywallRoute.class), new ComposableLambda2(478248251, provider, true));

                // HomeRoute
                provider = new Memoized(new ComposableLambda2(628324583, new ActionInvoker(config, navHost, (byte) 0), true));
                Extensions.register(reg, KClasses.of(HomeRoute.class), new ComposableLambda2(478248251, provider, true));

                // ExportRoute
                provider = new Memoized(new ComposableLambda2(-1131035288, new RouteFactory(navigator, config, navHost), true));
                Extensions.register(reg, KClasses.of(ExportRoute.class), new ComposableLambda2(478248251, provider, true));

                // ScanRoute
                provider = new Memoized(new ComposableLambda2(1404572137, new ArgFactory(navigator, (byte) 0), true));
                Extensions.register(reg, KClasses.of(ScanRoute.class), new ComposableLambda2(478248251, provider, true));

                // CropRoute
                provider = new Memoized(new ComposableLambda2(-354787734, new ArgFactory(navigator, (byte) 1), true));
                Extensions.register(reg, KClasses.of(CropRoute.class), new ComposableLambda2(478248251, provider, true));

                // ProfileRoute
                provider = new Memoized(new ComposableLambda2(-2114147605, new TabFactory(navigator, navHost, (byte) 0), true));
                Extensions.register(reg, KClasses.of(ProfileRoute.class), new ComposableLambda2(478248251, provider, true));

                // ImageEditorRoute
                provider = new Memoized(new ComposableLambda2(421459820, new ArgFactory(navigator, (byte) 2), true));
                Extensions.register(reg, KClasses.of(ImageEditorRoute.class), new ComposableLambda2(478248251, provider, true));

                // HistoryRoute
                provider = new Memoized(new ComposableLambda2(-1337900051, new TabFactory(navigator, navHost, (byte) 1), true));
                Extensions.register(reg, KClasses.of(HistoryRoute.class), new ComposableLambda2(478248251, provider, true));

                // GalleryRoute
                provider = new Memoized(new ComposableLambda2(-1055448949, new TabFactory(navigator, navHost, (byte) 2), true));
                Extensions.register(reg, KClasses.of(GalleryRoute.class), new ComposableLambda2(478248251, provider, true));

                // SettingsRoute
                provider = new Memoized(new ComposableLambda2(1480158476, new RouteFactory(config, navigator, navHost, (byte) 2), true));
                Extensions.register(reg, KClasses.of(SettingsRoute.class), new ComposableLambda2(478248251, provider, true));

                // CancelSubscriptionRoute
                provider = new Memoized(new ComposableLambda2(-279201395, new ArgFactory(navigator, (byte) 3), true));
                Extensions.register(reg, KClasses.of(CancelSubscriptionRoute.class), new ComposableLambda2(478248251, provider, true));

                // InviteRoute
                provider = new Memoized(new ComposableLambda2(-2038561266, new RouteBuilder(config, navigator, (byte) 1), true));
                Extensions.register(reg, KClasses.of(InviteRoute.class), new ComposableLambda2(478248251, provider, true));

                // OnboardingRoute
                provider = new Memoized(new ComposableLambda2(497046159, new RouteBuilder(config, navigator, (byte) 2), true));
                Extensions.register(reg, KClasses.of(OnboardingRoute.class), new ComposableLambda2(478248251, provider, true));

                return unit;
            }
            case 8: {
                StateHolderFactory factory = (StateHolderFactory) pri;
                StateHolder holder = (StateHolder) ter;
                Scope effect = (Scope) value;

                GroupArrays holderRegistry = factory.registry;
                Subscription result = null;

                if (!holderRegistry.contains(sec)) {
                    factory.cache.remove(sec);
                    holderRegistry.put(sec, holder);
                    result = new Subscription(factory, sec, holder, (byte) 3);
                } else {
                    Errors.report(sec, " was used multiple times ", "Key ");
                }
                return result;
            }
            default: {
                BooleanRef cacheHit = (BooleanRef) pri;
                Range cached = (Range) sec;
                Payload originalPayload = (Payload) ter;
                Range computed = (Range) value;

                Range result;
                if (cacheHit.value) {
                    Object computedValue = computed.value;
                    int computedEnd = computed.end;
                    int computedStart = computed.start;
                    if (!(computedValue instanceof Payload) || computedStart != cached.start || computedEnd != cached.end) {
                        result = computed;
                    } else {
                        result = new Range(computedStart, computedEnd,
                                originalPayload != null ? originalPayload
                                        : new Payload(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535));
                    }
                } else {
                    result = computed;
                }

                cacheHit.value = cached.equals(computed);
                return result;
            }
        }
    }
}

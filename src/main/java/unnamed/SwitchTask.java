/*
 * Runs one of thirty small actions on a single target object, chosen by the byte kind fixed at
 * construction; invoke casts the target to whatever type that action needs. Kinds 0 to 28 select
 * specific actions, and any other value, including negative bytes, falls to the default, which
 * starts a refresh job. Actions that work only by side effect return Unit.INSTANCE; the others
 * return a value. The whole switch sits in one try, so any Throwable, checked ones included,
 * leaves invoke unchanged through rethrowUnchecked.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Call;

public final class SwitchTask implements Callback2 {
    public final byte kind;
    public final Object target;

    /**
     * The target's runtime type must match the cast made by the chosen kind; nothing checks this
     * here, and a mismatch only fails at the cast inside invoke.
     */
    public SwitchTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.Callback2
    public final Object invoke() {
        try {
            byte b = this.kind;
            Object obj = this.target;
            switch (b) {
                case 0:
                    ResourceUtils.release((ResourceHandle) obj);
                    return Unit.INSTANCE;
                case 1: {
                    Object[] items = (Object[]) obj;
                    return new ArrayListView(items);
                }
                case 2:
                    return (ProvidedValue) obj;
                case 3: {
                    // The optional long-click handler runs if one is set, and TRUE is returned
                    // either way, so the event counts as handled even when no handler exists.
                    Callback2 callback2 = ((ClickNode) obj).onLongClick;
                    if (callback2 != null) callback2.invoke();
                    return Boolean.TRUE;
                }
                case 4:
                    return Dispatch.handle((FontOption) obj);
                case 5: {
                    ViewOwner viewOwner = (ViewOwner) obj;
                    boolean sizeUnset = PackedSize.isEqual(0L, 0L);
                    View view = viewOwner.view;
                    // Real window bounds are measured only when the isEqual check holds; otherwise
                    // the code after this block returns a pixel size of 0 together with its dp
                    // conversion.
                    if (sizeUnset) {
                        Context context = view.getContext();
                        Context hostContext = null;
                        // Walk the wrapper chain up to the hosting Activity, InputMethodService or Application
                        Context current = context;
                        // The loop stops at the first Activity, InputMethodService or Application,
                        // at a null base context, or at a context that is not a wrapper. In the
                        // last two cases hostContext stays null and the configuration path below
                        // is used.
                        while (current instanceof ContextWrapper) {
                            if (current instanceof Activity ? true : current instanceof InputMethodService ? true : current instanceof Application) {
                                hostContext = current;
                                break;
                            }
                            Context base = ((ContextWrapper) current).getBaseContext();
                            if (base == null) {
                                break;
                            }
                            current = base;
                        }
                        if (hostContext != null) {
                            WindowSizeCalculator.DEFAULT.getClass();
                            WindowSizeDecorators decorators = WindowSizeDecorators.INSTANCE;
                            WindowSizeDecorator decorator = WindowSizeDecorators.decorator;
                            decorator.getClass();
                            int sdkInt = Build.VERSION.SDK_INT;
                            // API level 34 and above uses Api34WindowMetrics, levels 30 to 33 use
                            // Api30WindowMetrics, and older levels use the legacy metrics. For
                            // example, SDK 33 picks Api30WindowMetrics.
                            WindowBounds bounds = (sdkInt >= 34 ? Api34WindowMetrics.INSTANCE : sdkInt >= 30 ? Api30WindowMetrics.INSTANCE : LegacyWindowMetrics.INSTANCE).computeCurrentMetrics(hostContext, decorator.config).bounds;
                            int width = bounds.toRect().width();
                            // Width goes into the high 32 bits and height into the low 32 bits.
                            // Masking the height stops its sign bit from spreading into the width
                            // half. For example, 1080 by 2340 gives (1080 << 32) | 2340.
                            long pxSize = 0xffffffffL & bounds.toRect().height() | (long) width << 32;
                            long dpSize = DensityUtils.densityOf(hostContext).pxSizeToDp(SizeConversions.toFloatSize(pxSize));
                            return new WindowSizeInfo(pxSize, dpSize);
                        }
                        // With no host context, the size comes from the configuration's dp width
                        // and height, converted to pixels with the context's density.
                        Configuration configuration = context.getResources().getConfiguration();
                        ScreenDensity density = DensityUtils.densityOf(context);
                        long dpSize = Coroutines2.packDpSize(configuration.screenWidthDp, configuration.screenHeightDp);
                        long floatPxSize = density.dpSizeToPx(dpSize);
                        // The converted value holds two float bit patterns, width in the high half
                        // and height in the low half. Each one is turned back into a float,
                        // truncated to int, and repacked in the same high/low layout as the
                        // host-context path.
                        int width = (int) Float.intBitsToFloat((int) (floatPxSize >> 32));
                        long pxSize = 0xffffffffL & (int) Float.intBitsToFloat((int) (floatPxSize & 0xffffffffL)) | (long) width << 32;
                        return new WindowSizeInfo(pxSize, dpSize);
                    }
                    long dpSize = DensityUtils.densityOf(view.getContext()).pxSizeToDp(SizeConversions.toFloatSize(0L));
                    return new WindowSizeInfo(0L, dpSize);
                }
                case 6: {
                    EntrySpec entrySpec = (EntrySpec) obj;
                    return new EntryWrapper(entrySpec);
                }
                case 7:
                    // getCanonicalFile can throw IOException; that exception leaves invoke through
                    // the outer catch without being wrapped.
                    return ((File) obj).getCanonicalFile();
                case 8: {
                    FirebaseAmplitudeAnalytics firebaseAmplitudeAnalytics = (FirebaseAmplitudeAnalytics) obj;
                    Object firebaseAnalytics;
                    // Any failure to get the instance is caught, kept as a Failure value and
                    // logged as a warning under the Analytics tag, so the caller gets null instead
                    // of an exception.
                    try {
                        firebaseAnalytics = FirebaseAnalytics.getInstance(firebaseAmplitudeAnalytics.context);
                    } catch (Throwable e) {
                        firebaseAnalytics = new Failure(e);
                    }
                    Throwable error = ResultFailure.exceptionOf(firebaseAnalytics);
                    if (error != null)
                        Log.w("Analytics", "FirebaseAnalytics unavailable", error);
                    if (firebaseAnalytics instanceof Failure) return null;
                    return firebaseAnalytics;
                }
                // Waits on the holder's latch and returns Unit only after await returns.
                case 9:
                    ((LatchHolder) obj).latch.await();
                    return Unit.INSTANCE;
                case 10:
                    return ((Composer) obj).build();
                case 11: {
                    // If the provider fails with a peer-verification error while building the
                    // list, the result is an empty list, so callers see no items instead of an
                    // error. Any other exception from the provider propagates unchanged.
                    Callback2 listProvider = (Callback2) obj;
                    List list;
                    try {
                        list = (List) listProvider.invoke();
                    } catch (Exception e) {
                        // the provider may throw SSLPeerUnverifiedException without declaring it
                        if (!(e instanceof SSLPeerUnverifiedException)) {
                            throw e;
                        }
                        list = Lists.EMPTY;
                    }
                    return list;
                }
                case 12:
                    return (List) obj;
                case 13: {
                    Context appContext = (Context) ((ContextHolder) obj).context;
                    // The cache takes 20% of the app's memory class, or 15% when ActivityManager
                    // reports a low-RAM device. If the service lookup throws, 20% is kept.
                    double percent = 0.2;
                    try {
                        Object systemService = SystemServices.getSystemService(appContext, ActivityManager.class);
                        systemService.getClass();
                        if (((ActivityManager) systemService).isLowRamDevice()) {
                            percent = 0.15;
                        }
                    } catch (Exception e2) {
                    }
                    if (0.0d <= percent && percent <= 1.0d) {
                        ReferenceTracker tracker = new ReferenceTracker((byte) 5);
                        // 256 MB is the fallback when reading the memory class throws. The
                        // large-heap flag picks getLargeMemoryClass instead of getMemoryClass.
                        int memoryClassMb = 256;
                        try {
                            Object systemService2 = SystemServices.getSystemService(appContext, ActivityManager.class);
                            systemService2.getClass();
                            ActivityManager activityManager = (ActivityManager) systemService2;
                            // 1048576 is ApplicationInfo.FLAG_LARGE_HEAP
                            memoryClassMb = (appContext.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass()
                                    : activityManager.getMemoryClass();
                        } catch (Exception e3) {
                        }
                        // The cache size in bytes is percent × memory class × 1,048,576, truncated
                        // to long. For example, 256 MB at 0.2 gives 268,435,456 × 0.2 = 53,687,091
                        // bytes. The sized cache and the wrapper share one tracker instance.
                        return new MemoryCacheImpl(new SizedMemoryCache((long) (percent * (memoryClassMb * 1048576L)), tracker), tracker);
                    }
                    Logger3.failArgument("percent must be in the range [0.0, 1.0].");
                    return null;
                }
                case 14:
                    return CommonExtensions.fromContext(((CoroutineScope) obj).getCoroutineContext());
                case 15: {
                    NodeLayoutState layoutState = ((LayoutTreeNode) obj).layoutState;
                    // Marks the measure pass as invalidated, and the lookahead pass too when the
                    // node has one; a null lookahead state is skipped.
                    layoutState.measureState.invalidated = true;
                    PassState lookaheadState = layoutState.lookaheadState;
                    if (lookaheadState != null) {
                        lookaheadState.invalidated = true;
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    VisibilityTracker visibilityTracker = (VisibilityTracker) obj;
                    // The pending task is triggered only when the visible state reads false and a
                    // task is set.
                    if (!((Boolean) ((ObservableValue) visibilityTracker.visibleState).getValue()).booleanValue()) {
                        PendingTask pendingTask = visibilityTracker.pendingTask;
                        if (pendingTask != null) pendingTask.trigger();
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    EntryCollector entryCollector = (EntryCollector) ((StoreOwner) obj).holder.store;
                    // A released collector is left alone. Otherwise, a collector that has already
                    // entered calls ComposeErrors.raise before enter runs, and the entered flag is
                    // set only after enter returns.
                    if (!entryCollector.released) {
                        if (entryCollector.entered) {
                            ComposeErrors.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        entryCollector.enter();
                        entryCollector.entered = true;
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    ModifierInvalidator invalidator = (ModifierInvalidator) obj;
                    // Drains two queues in turn: pending layout nodes first, then pending modifier
                    // nodes. Each attached head or node is invalidated with the recorded state at
                    // the same index, and then each queue and its state vector are emptied.
                    invalidator.scheduled = false;
                    HashSet hashSet = new HashSet();
                    ObjectVector layoutNodes = invalidator.pendingLayoutNodes;
                    if (layoutNodes != null) {
                        Object[] layoutNodeItems = layoutNodes.items;
                        int layoutNodeCount = layoutNodes.size;
                        for (int index = 0; index < layoutNodeCount; index++) {
                            LayoutTreeNode layoutNode = (LayoutTreeNode) layoutNodeItems[index];
                            ObjectVector layoutNodeStates = invalidator.layoutNodeStates;
                            if (layoutNodeStates == null) {
                                layoutNodeStates = new ObjectVector();
                                invalidator.layoutNodeStates = layoutNodeStates;
                            }
                            // A missing state vector is created empty before the lookup, so
                            // valueAt always has a vector to read.
                            RecordedState state = (RecordedState) layoutNodeStates.valueAt(index);
                            if (((ModifierNodeBase) layoutNode.nodeChain.head).attached) ModifierInvalidator.invalidate((ModifierNodeBase) layoutNode.nodeChain.head, state);
                        }
                        // The queue and its parallel state vector are cleared together, so the
                        // next pass starts with matching indexes.
                        layoutNodes.clear();
                        ObjectVector layoutNodeStates = invalidator.layoutNodeStates;
                        if (layoutNodeStates != null) layoutNodeStates.clear();
                    }
                    ObjectVector nodes = invalidator.pendingNodes;
                    if (nodes != null) {
                        Object[] nodeItems = nodes.items;
                        int nodeCount = nodes.size;
                        for (int index = 0; index < nodeCount; index++) {
                            ModifierNodeBase node = (ModifierNodeImpl) nodeItems[index];
                            ObjectVector nodeStates = invalidator.nodeStates;
                            if (nodeStates == null) {
                                nodeStates = new ObjectVector();
                                invalidator.nodeStates = nodeStates;
                            }
                            RecordedState state = (RecordedState) nodeStates.valueAt(index);
                            if (node.attached) ModifierInvalidator.invalidate(node, state);
                        }
                        nodes.clear();
                        ObjectVector nodeStates = invalidator.nodeStates;
                        if (nodeStates != null) nodeStates.clear();
                    }
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        ((ModifierNodeImpl) it.next()).refresh();
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    AnimationKey animationKey = (AnimationKey) obj;
                    Object savedStateHandle = null;
                    // The handle is returned only for an attached entry whose lifecycle is not
                    // DESTROYED. Otherwise failState is called with the matching message, and if
                    // that call returns, the result is null.
                    if (animationKey.attached) {
                        if (!(animationKey.lifecycleRegistry.state == LifecycleState.DESTROYED)) {
                            ModelProvider provider = new ModelProvider(animationKey.getViewModelStore(), (ModelFactory) animationKey.defaultFactoryLazy.getValue(), CommonExtensions.creationParamsOf(animationKey));
                            TypeToken modelType = TypeTokens.of(SavedStateModel.class);
                            String qualifiedName = modelType.qualifiedName();
                            // The view model is looked up under a key built from the default-key
                            // prefix and SavedStateModel's qualified name. A type with no
                            // qualified name goes to failArgument instead.
                            if (qualifiedName != null) savedStateHandle = ((SavedStateModel) provider.get(modelType, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).handle();
                            else Logger3.failArgument("Local and anonymous classes can not be ViewModels");
                        } else
                            Logger3.failState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    } else
                        Logger3.failState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    return savedStateHandle;
                }
                case 20: {
                    String str = (String) obj;
                    return new NamedRoute(str);
                }
                case 21: {
                    ValueHolder3 valueHolder3 = (ValueHolder3) obj;
                    Iterable iterable = (Iterable) ((List) valueHolder3.getValue());
                    ArrayList arrayList = new ArrayList();
                    for (Object entry : iterable) {
                        // Keeps only entries whose destination navigator name is exactly
                        // "composable", in list order. Every element must be an AnimationKey, or
                        // the cast fails.
                        if (Equality.areEqual(((AnimationKey) entry).destination.navigatorName, "composable")) arrayList.add(entry);
                    }
                    return arrayList;
                }
                case 22: {
                    ValueBox box = (ValueBox) obj;
                    return box.content;
                }
                case 23: {
                    ProducerNode producerNode = (ProducerNode) obj;
                    return producerNode.produce();
                }
                case 24:
                    return (ResolvedConfig) ((ConfigRepository) obj).holder.lazyValue.getValue();
                case 25: {
                    CallFactoryProvider callFactoryProvider = (CallFactoryProvider) obj;
                    return CallFactoryNetworkClient.create((Call.Factory) callFactoryProvider.invoke());
                }
                case 26: {
                    PageSource pageSource = (PageSource) obj;
                    return new PageAdapter(pageSource);
                }
                case 27:
                    return ((ResultHolder) obj).result;
                case 28:
                    ((PurchaseFlow) obj).proceed();
                    return Unit.INSTANCE;
                default: {
                    RefreshController controller = (RefreshController) obj;
                    JobHandle refreshJob = controller.refreshJob;
                    // A new refresh job is launched only when none exists or the last one is no
                    // longer active, so calling invoke again while a refresh is running does not
                    // start a second job.
                    if (refreshJob == null || !refreshJob.isActive()) {
                        controller.refreshJob = Coroutines2.launchJob(ComposeUtils2.scopeOf(controller), null, new SuspendTask(controller, null, (byte) 1), 3);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Declared to throw its type parameter T, which the caller leaves to be inferred, so a checked
     * exception can be thrown without a throws clause. The cast is unchecked at runtime, so th
     * itself is thrown. The method never returns, so the throw at its call site is never reached
     * and only lets invoke end without a return after the catch.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}

package unnamed;

import android.view.View;

public final class MagnifierNode extends ModifierNode implements PositionAwareNode, DrawModifier, SemanticsNode, ObserverNode {

    public MagnifierHandle animation;

    public Keyed intrinsicSize;

    public PackedIntSize lastSize;

    public EventChannel resetChannel;

    public View view;

    public DensityScope density;

    public CenterProvider sizeProvider;

    public SizeChangeCallback onSizeChanged;

    public float elevation;

    public boolean clipToOutline;

    public long ambientColor;

    public float spotElevation;

    public float spotOffset;

    public boolean enabled;

    public MagnifierFactory magnifierFactory;

    public final MutableFlag transformState;

    public long lastOffset;

    public MagnifierNode(CenterProvider sizeProvider, SizeChangeCallback onSizeChanged, MagnifierFactory magnifierFactory) {
        this.sizeProvider = sizeProvider;
        this.onSizeChanged = onSizeChanged;
        this.elevation = Float.NaN;
        this.clipToOutline = true;
        this.ambientColor = 9205357640488583168L;
        this.spotElevation = Float.NaN;
        this.spotOffset = Float.NaN;
        this.enabled = true;
        this.magnifierFactory = magnifierFactory;
        this.transformState = androidx.compose.runtime.e.d(null, DensityConstants.SPEC_TWENTY_SIX);
        this.lastOffset = 9205357640488583168L;
    }

    @Override
    public final void onPositioned(NodeCoordinates coordinates) {
        ((MutableBooleanStateImpl) this.transformState).setValue(coordinates);
    }

    @Override
    public final void onObservedReadsChanged() {
        ComposeUtils.observeReads(this, new ValueLambda(this, (byte) 0));
    }

    @Override
    public final void onAttach() {
        onObservedReadsChanged();
        this.resetChannel = Coroutines.createChannel(0, 7, null);
        Coroutines2.launch(getCoroutineScope(), null, new MagnifierUpdateLoop(this, null, (byte) 2), 1);
    }

    @Override
    public final void onDetach() {
        MagnifierHandle handle = this.animation;
        if (handle != null) {
            ((MagnifierInstance) handle).dismiss();
        }
        this.animation = null;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        receiver.set(MagnifierKeys.POSITION, new ValueLambda(this, (byte) 1));
    }

    public final long getIntrinsicSize() {
        Keyed state = this.intrinsicSize;
        if (state == null) {
            state = DerivedStates.derivedStateOf(new ValueLambda(this, (byte) 2));
            this.intrinsicSize = state;
        }
        return ((PackedOffset) state.getValue()).value;
    }

    public final void updateMagnifier() {
        MagnifierHandle handle = this.animation;
        if (handle != null) {
            ((MagnifierInstance) handle).dismiss();
        }
        View currentView = this.view;
        View view = this.view = currentView == null ? PaddingValues.requireView(this) : currentView;
        DensityScope currentDensity = this.density;
        DensityScope density = this.density = currentDensity == null ? SlotMath.requireLayoutNode(this).density : currentDensity;
        this.animation = this.magnifierFactory.create(view, this.clipToOutline, this.ambientColor, this.spotElevation, this.spotOffset, this.enabled, density, this.elevation);
        notifySizeChanged();
    }

    public final void updateAnimatedOffset() {
        DensityScope density = this.density;
        if (density == null) {
            density = SlotMath.requireLayoutNode(this).density;
            this.density = density;
        }
        long center = ((PackedOffset) this.sizeProvider.invoke(density)).value;
        if ((center & 0x7fffffff7fffffffL) != 9205357640488583168L && (0x7fffffff7fffffffL & getIntrinsicSize()) != 9205357640488583168L) {
            this.lastOffset = PackedOffset.subtract(getIntrinsicSize(), center);
            if (this.animation == null) {
                updateMagnifier();
            }
            MagnifierHandle handle = this.animation;
            if (handle != null) {
                handle.update(this.lastOffset, 9205357640488583168L, this.elevation);
            }
            notifySizeChanged();
            return;
        }
        this.lastOffset = 9205357640488583168L;
        MagnifierHandle handle = this.animation;
        if (handle != null) {
            ((MagnifierInstance) handle).dismiss();
        }
    }

    public final void notifySizeChanged() {
        MagnifierHandle handle = this.animation;
        if (handle != null) {
            DensityScope density = this.density;
            if (density != null) {
                MagnifierInstance magnifier = (MagnifierInstance) handle;
                if (!PackedIntSize.matches(magnifier.getSize(), this.lastSize)) {
                    SizeChangeCallback callback = this.onSizeChanged;
                    if (callback != null) {
                        long dpSize = density.toDpSize(FlowUtilsKt.toSize(magnifier.getSize()));
                        callback.invoke(new DpOffset(dpSize));
                    }
                    long size = magnifier.getSize();
                    this.lastSize = new PackedIntSize(size);
                }
            }
        }
    }

    @Override
    public final void draw(ContentDrawScope drawScope) {
        drawScope.drawContent();
        Notifier channel = this.resetChannel;
        if (channel != null) {
            channel.trySend(Unit.INSTANCE);
        }
    }
}

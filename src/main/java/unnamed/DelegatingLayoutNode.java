/*
 * Layout node that wraps another node and keeps its own pair of transforms, each merged with the
 * wrapped node's. Size, id, write count, pin release, modification records and root lookups are
 * forwarded to the wrapped node, or to the global default node when none is wrapped. Nested takes
 * merge the caller's transforms with this node's own pair. Depending on ignoreParent, the wrapped
 * node either receives the merged pair directly or is taken bare and wrapped again. Several
 * mutators are not supported and end in a throw.
 */
package unnamed;

public final class DelegatingLayoutNode extends LayoutNodeBase {
	/**
	 * When false, nested takes re-wrap the wrapped node in a new delegating node instead of
	 * passing the merged first transform down to it.
	 */
	public final boolean ignoreParent;
	/**
	 * Controls whether dispose also disposes the wrapped node.
	 */
	public final boolean propagate;
	public final LayoutNodeBase wrapped;
	public final long cacheKey;
	public Transform2 measureFirst;
	public Transform2 measureSecond;

	public DelegatingLayoutNode(LayoutNodeBase node, Transform2 measureFirst, Transform2 measureSecond, boolean ignoreParent,
			boolean propagate) {
		// The merged transforms come from static helpers because they must exist before the
		// superclass constructor runs, when no instance field is set yet.
		super(0L, LayoutSize.EMPTY, firstMeasure(node, measureFirst, ignoreParent), secondMeasure(node, measureSecond));

		this.wrapped = node;
		this.ignoreParent = ignoreParent;
		this.propagate = propagate;
		this.measureFirst = firstTransform;
		this.measureSecond = secondTransform;
		// Records the layout key that is current when this node is constructed.
		this.cacheKey = LayoutHelper.currentKey();
	}

	private static Transform2 firstMeasure(LayoutNodeBase node, Transform2 transform, boolean ignoreParent) {
		LayoutTypes defaults = LayoutDefaults.defaults;
		Transform2 parentTransform;
		// Uses the global node's first transform when there is no wrapped node, or when the
		// wrapped node has none.
		if ((node == null) || ((parentTransform = node.getFirstTransform()) == null)) {
			parentTransform = LayoutDefaults.globalNode.firstTransform;
		}
		return LayoutDefaults.mergeFirst(transform, parentTransform, ignoreParent);
	}

	/**
	 * Mirrors firstMeasure for the second transform, except that mergeSecond takes no ignoreParent
	 * flag.
	 */
	private static Transform2 secondMeasure(LayoutNodeBase node, Transform2 transform) {
		Transform2 parentTransform;
		if ((node == null) || ((parentTransform = node.getSecondTransform()) == null)) {
			parentTransform = LayoutDefaults.globalNode.secondTransform;
		}
		return LayoutDefaults.mergeSecond(transform, parentTransform);
	}

	@Override
	public void deactivateNested(NodeRecord record) {
		PaddingValues.throwUnsupported();
		throw null;
	}

	@Override
	public LayoutNodeBase takeNestedMutable(Transform2 first, Transform2 second) {
		// The first transform is always merged with ignoreParent true, whatever this node's own
		// flag is.
		Transform2 mergedFirst = LayoutDefaults.mergeFirst(first, this.measureFirst, true);
		Transform2 mergedSecond = LayoutDefaults.mergeSecond(second, this.measureSecond);
		// When ignoreParent is false, the wrapped node is taken with only the merged second
		// transform and the result is wrapped in a new delegating node. That new node holds both
		// merged transforms and has propagate set, so disposing it disposes the nested node.
		// Otherwise the wrapped node receives both merged transforms itself.
		if (!(this.ignoreParent)) {
			LayoutNodeBase nested = getWrapped().takeNestedMutable(null, mergedSecond);
			return new DelegatingLayoutNode(nested, mergedFirst, mergedSecond, false, true);
		}
		return getWrapped().takeNestedMutable(mergedFirst, mergedSecond);
	}

	/**
	 * A null wrapped node falls back to the global default node, so forwarded calls never reach a
	 * null reference.
	 */
	public LayoutNodeBase getWrapped() {
		LayoutNodeBase node = this.wrapped;
		return ((node == null) ? LayoutDefaults.globalNode : node);
	}

	@Override
	public void dispose() {
		// Marks only this node as disposed, unless propagate is set. A null wrapped node is
		// skipped here and is not replaced by the global node.
		disposed = true;
		if (this.propagate) {
			LayoutNodeBase node = this.wrapped;
			if (!(node == null)) {
				node.dispose();
			}
		}
	}

	@Override
	public LayoutSize getSize() {
		return getWrapped().getSize();
	}

	@Override
	public Transform2 getFirstTransformInternal() {
		return this.measureFirst;
	}

	@Override
	public boolean isReadOnly() {
		return getWrapped().isReadOnly();
	}

	@Override
	public long getId() {
		return getWrapped().getId();
	}

	@Override
	public int getWriteCount() {
		return getWrapped().getWriteCount();
	}

	@Override
	public Transform2 getSecondTransform() {
		return this.measureSecond;
	}

	@Override
	public void notifyObjectsInitialized() {
		PaddingValues.throwUnsupported();
		throw null;
	}

	@Override
	public void closeLocked() {
		PaddingValues.throwUnsupported();
		throw null;
	}

	@Override
	public void releasePinned() {
		getWrapped().releasePinned();
	}

	@Override
	public void recordModified(TransitionHost host) {
		getWrapped().recordModified(host);
	}

	@Override
	public void setSize(LayoutSize size) {
		PaddingValues.throwUnsupported();
		throw null;
	}

	@Override
	public void setId(long id) {
		PaddingValues.throwUnsupported();
		throw null;
	}

	@Override
	public void setWriteCount(int count) {
		getWrapped().setWriteCount(count);
	}

	@Override
	public Transform2Result takeNested(Transform2 transform) {
		// With ignoreParent false, the wrapped node is taken with no transform and wrapNested
		// combines the result with the merged transform. Otherwise the merged transform goes
		// straight to the wrapped node.
		Transform2 merged = LayoutDefaults.mergeFirst(transform, this.measureFirst, true);
		if (!(this.ignoreParent)) {
			LayoutNodeBase node = getWrapped();
			Transform2Result nested = node.takeNested(null);
			return LayoutDefaults.wrapNested(nested, merged, true);
		}
		return getWrapped().takeNested(merged);
	}

	@Override
	public NodeRegistry getModified() {
		return getWrapped().getModified();
	}

	@Override
	public NodeRecord getRoot() {
		return getWrapped().getRoot();
	}

	@Override
	public Transform2 getFirstTransform() {
		return this.measureFirst;
	}
}

package unnamed;

public final class ViewStateDiffer {

    public final DiffArray diffState = new DiffArray(2);

    public final ViewContext context;

    public final Density density;

    public final ViewConfig viewConfig;

    public ViewStateDiffer(ViewContext context, Density density, HostViewConfig viewConfig) {
        this.context = context;
        this.density = density;
        this.viewConfig = viewConfig;
    }

    public final ViewStateNode createRootNode() {
        ViewStateSnapshot snapshot = new ViewStateSnapshot();
        return new ViewStateNode(density, false, context, snapshot);
    }

    public final void applyDiffs(ViewContext target, ViewStateSnapshot previous) {
        DiffArray diffState = this.diffState;
        Object[] items = diffState.items;
        int size = diffState.size;

        for (int position = 0; position < size; position++) {
            ViewUpdater updater = (ViewUpdater) items[position];
            ViewStateSnapshot state = target.snapshot();
            int index = target.index;
            PropertySink sink = updater.sink;
            PropertyKey property = updater.property;

            ModeValue oAlpha;
            if (previous != null) {
                oAlpha = (ModeValue) previous.properties.get(ViewStateKeys.MODE);
            } else {
                oAlpha = null;
            }
            ModeValue mAlpha;
            if (state != null) {
                mAlpha = (ModeValue) state.properties.get(ViewStateKeys.MODE);
            } else {
                mAlpha = null;
            }

            if (ObjectChecks.areEqual(mAlpha, DensityConstants.ZERO_MODE)) {
                if (!ObjectChecks.areEqual(oAlpha, DensityConstants.ZERO_MODE)) {
                    sink.setFlag(property, index, false);
                }
            } else {
                if (ObjectChecks.areEqual(oAlpha, DensityConstants.ZERO_MODE) && !ObjectChecks.areEqual(mAlpha, DensityConstants.ZERO_MODE)) {
                    sink.setFlag(property, index, true);
                }

                String oLabel;
                if (previous != null) {
                    Label label = (Label) previous.properties.get(ViewStateKeys.LABEL);
                    oLabel = label != null ? label.key : null;
                } else {
                    oLabel = null;
                }

                String mLabel;
                if (state != null) {
                    Label label = (Label) state.properties.get(ViewStateKeys.LABEL);
                    mLabel = label != null ? label.key : null;
                } else {
                    mLabel = null;
                }

                if (oLabel != mLabel) {
                    if (oLabel == null) {
                        sink.setFlag(property, index, true);
                    } else if (mLabel == null) {
                        sink.setFlag(property, index, false);
                    } else if (ObjectChecks.areEqual(mAlpha, DensityConstants.ONE_MODE)) {
                        sink.setProperty(property, index, PropertyFormat.ofText(mLabel));
                    }
                }

                Toggle oToggle;
                if (previous != null) {
                    oToggle = (Toggle) previous.properties.get(ViewStateKeys.TOGGLE);
                } else {
                    oToggle = null;
                }

                Toggle mToggle;
                if (state != null) {
                    mToggle = (Toggle) state.properties.get(ViewStateKeys.TOGGLE);
                } else {
                    mToggle = null;
                }

                if (oToggle != mToggle) {
                    if (oToggle == null) {
                        sink.setFlag(property, index, true);
                    } else if (mToggle == null) {
                        sink.setFlag(property, index, false);
                    } else if (ObjectChecks.areEqual(mAlpha, DensityConstants.TWO_MODE)) {
                        int ordinal = mToggle.ordinal();
                        Boolean value;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                value = null;
                            } else {
                                value = Boolean.FALSE;
                            }
                        } else {
                            value = Boolean.TRUE;
                        }
                        if (value != null) {
                            sink.setProperty(property, index, PropertyFormat.ofBoolean(value));
                        }
                    }
                }

                ColorSource oAnim;
                if (previous != null) {
                    oAnim = (ColorSource) previous.properties.get(ViewStateKeys.COLOR);
                } else {
                    oAnim = null;
                }

                ColorSource mAnim;
                if (state != null) {
                    mAnim = (ColorSource) state.properties.get(ViewStateKeys.COLOR);
                } else {
                    mAnim = null;
                }

                if (!ObjectChecks.areEqual(oAnim, mAnim)) {
                    if (oAnim == null) {
                        sink.setFlag(property, index, true);
                    } else if (mAnim == null) {
                        sink.setFlag(property, index, false);
                    } else {
                        SolidColor solidColor = (SolidColor) mAnim;
                        sink.setProperty(property, index, solidColor.toValue());
                    }
                }
            }

            boolean wasVisible = previous != null && previous.properties.contains(ViewStateKeys.VISIBLE);
            boolean isVisible = state != null && state.properties.contains(ViewStateKeys.VISIBLE);
            if (wasVisible != isVisible) {
                VisibilityListener listener = updater.visibilityListener;
                if (isVisible) {
                    listener.onShown(index);
                } else {
                    listener.onHidden(index);
                }
            }
        }

    }
}

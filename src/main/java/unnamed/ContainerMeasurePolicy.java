package unnamed;

import android.view.View;

import java.util.List;

public final class ContainerMeasurePolicy implements MeasurePolicy {
    public final HostView container;
    public final LayoutNode density;

    public ContainerMeasurePolicy(HostView hostView, LayoutNode layoutNode) {
        this.container = hostView;
        this.density = layoutNode;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        this.container.measure(View.MeasureSpec.makeMeasureSpec(0, 0), HostView.childMeasureSpec(0, i, this.container.getLayoutParams().height));
        return this.container.getMeasuredWidth();
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        this.container.measure(HostView.childMeasureSpec(0, i, this.container.getLayoutParams().width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return this.container.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        this.container.measure(View.MeasureSpec.makeMeasureSpec(0, 0), HostView.childMeasureSpec(0, i, this.container.getLayoutParams().height));
        return this.container.getMeasuredWidth();
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        this.container.measure(HostView.childMeasureSpec(0, i, this.container.getLayoutParams().width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return this.container.getMeasuredHeight();
    }

    @Override
    public final MeasureResult measure(Resolver measureScope, List list, long j) {
        if (this.container.getChildCount() == 0) {
            return measureScope.layout(Constraints.minWidth(j), Constraints.minHeight(j), EmptyLineMap.INSTANCE, new TypedSwitchFunction((byte) 14));
        }
        if (Constraints.minWidth(j) != 0) {
            this.container.getChildAt(0).setMinimumWidth(Constraints.minWidth(j));
        }
        if (Constraints.minHeight(j) != 0) {
            this.container.getChildAt(0).setMinimumHeight(Constraints.minHeight(j));
        }
        this.container.measure(HostView.childMeasureSpec(Constraints.minWidth(j), Constraints.maxWidth(j), this.container.getLayoutParams().width), HostView.childMeasureSpec(Constraints.minHeight(j), Constraints.maxHeight(j), this.container.getLayoutParams().height));
        return measureScope.layout(this.container.getMeasuredWidth(), this.container.getMeasuredHeight(), EmptyLineMap.INSTANCE, new HostMeasureBlock(this.container, this.density, (byte) 2));
    }
}

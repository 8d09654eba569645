package unnamed;

import android.content.Context;

public final class BarrierView extends HelperView {
    public int type;

    public BarrierWidget layoutParams;

    public int getMargin() {
        return layoutParams.margin;
    }

    public int getType() {
        return type;
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.layoutParams.allowsGoneWidget = allowsGoneWidget;
    }

    public void setDpMargin(int i) {
        int margin = (int) (i * getResources().getDisplayMetrics().density + 0.5f);
        this.layoutParams.margin = margin;
    }

    public void setMargin(int margin) {
        this.layoutParams.margin = margin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BarrierView(Context context) {
        super(context);
        this.layoutParams = new BarrierWidget();
    }
}

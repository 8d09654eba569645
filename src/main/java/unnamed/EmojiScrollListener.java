package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class EmojiScrollListener extends RecyclerView.OnScrollListener {
    public final PickerAdapter adapterState;
    public final GridLayoutManager layoutManager;
    public final EnhanceRunner viewModel;

    public EmojiScrollListener(PickerAdapter pickerAdapter, EnhanceRunner enhanceRunner, GridLayoutManager gridLayoutManager) {
        this.adapterState = pickerAdapter;
        this.viewModel = enhanceRunner;
        this.layoutManager = gridLayoutManager;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        EnhanceRunner viewModel = this.viewModel;
        SourceCollection emojiPickerItems = viewModel.emojiPickerItems;
        if (emojiPickerItems == null) {
            CommonFunctions.throwUninitialized("emojiPickerItems");
            throw null;
        }
        GridLayoutManager layoutManager = this.layoutManager;
        View firstView = layoutManager.M0(0, layoutManager.v(), true, false);
        int lastPosition = -1;
        int remaining;
        if (firstView == null) {
            remaining = -1;
        } else {
            remaining = androidx.recyclerview.widget.k.H(firstView);
        }
        // Find the group that holds the position reported by the layout manager.
        int groupIndex = 0;
        for (ItemGroup group : (List<ItemGroup>) emojiPickerItems.groups) {
            if (remaining < group.size()) {
                PickerAdapter adapterState = this.adapterState;
                androidx.recyclerview.widget.j callback = adapterState.headingChangeUpdateCallback;
                int headingChangePos = adapterState.headingChangePos;
                if (groupIndex != headingChangePos) {
                    callback.c(headingChangePos, 1);
                    callback.c(groupIndex, 1);
                    adapterState.headingChangePos = groupIndex;
                }
                if (viewModel.onScrollTriggerReachedBottomLimit) {
                    SourceCollection items = viewModel.emojiPickerItems;
                    if (items == null) {
                        CommonFunctions.throwUninitialized("emojiPickerItems");
                        throw null;
                    }
                    ItemGroup recentItemGroup = viewModel.recentItemGroup;
                    if (recentItemGroup == null) {
                        CommonFunctions.throwUninitialized("recentItemGroup");
                        throw null;
                    }
                    IndexRange headRange = items.getRangeOf(recentItemGroup);
                    int i6 = headRange.first;
                    int i7 = headRange.last;
                    View view = layoutManager.M0(0, layoutManager.v(), false, true);
                    if (view != null) {
                        lastPosition = androidx.recyclerview.widget.k.H(view);
                    }
                    if (i6 > lastPosition || lastPosition > i7) {
                        Coroutines2.launch(viewModel.viewModelScope, null, new EmojiPickerTask(viewModel, null, (byte) 1), 3);
                        return;
                    }
                }
                return;
            }
            remaining -= group.size();
            groupIndex++;
        }
        throw new IndexOutOfBoundsException();
    }
}

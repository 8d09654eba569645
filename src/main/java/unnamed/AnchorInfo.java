package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AnchorInfo {
    public int coordinate;
    public boolean valid;
    public int position;
    public int layoutMode;
    public RecyclerView recyclerView;
}

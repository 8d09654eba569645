/*
 * Focus predicate applied to a FocusTransferScope. It finds the active focus node through the
 * owner of the focused node, and answers true without any search when the requester is no longer
 * that node. Otherwise it runs a directional search and returns its outcome. If that search fails
 * while the scope reports a pending request, the result is null instead of false.
 */
package unnamed;

public final class FocusTransferPredicate implements Transform2 {
    public final FocusNode focusedNode;
    public final int focusDirection;
    public final FocusNode requester;
    public final ContentLambda3 focusSearch;
    public final RectBounds focusManager;

    public FocusTransferPredicate(FocusNode requester, FocusNode focusedNode, RectBounds focusManager, int focusDirection, ContentLambda3 focusSearch) {
        this.requester = requester;
        this.focusedNode = focusedNode;
        this.focusManager = focusManager;
        this.focusDirection = focusDirection;
        this.focusSearch = focusSearch;
    }

    @Override
    public final Object invoke(Object o) {
        FocusTransferScope db = (FocusTransferScope) o;
        // Requires the focused node to be attached to an owner, because the active node is read
        // through that owner's focus owner.
        FocusNode nt = ((FocusOwnerHolder) ((ComposeOwnerView) SlotMath.requireOwner(this.focusedNode)).getFocusOwner()).getActiveNode();
        if (this.requester != nt) {
            return Boolean.TRUE;
        }

        boolean onePassSource = FocusTransferUtils.performSearch(this.focusDirection, this.focusSearch, this.focusedNode, this.focusManager);
        Boolean status = onePassSource;
        // A failed search gives false, unless the scope has a request pending, in which case it
        // gives null.
        if (!onePassSource && db.isRequested()) {
            return null;
        }
        return status;
    }
}

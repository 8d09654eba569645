/*
 * Gives each back stack entry a key stored in its SavedStateHandle, so a recreated entry finds the
 * same key. When the entry is cleared, it removes that key's saved state from the holder reached
 * through holderRef and then clears the reference. holderRef must be set before onCleared runs.
 */
package unnamed;

import java.util.UUID;

public final class BackStackEntryStateHolder extends CloseableViewModel {
    public final String entryKey;
    public HolderRef holderRef;

    public BackStackEntryStateHolder(SavedStateHandle handle) {
        // A key saved earlier is reused, so a restored entry maps to its old state; a random UUID
        // is made only on the first creation.
        String str = (String) handle.get("SaveableStateHolder_BackStackEntryKey");
        if (str == null) {
            str = UUID.randomUUID().toString();
            handle.set(str, "SaveableStateHolder_BackStackEntryKey");
        }
        this.entryKey = str;
    }

    @Override // unnamed.CloseableViewModel
    public final void onCleared() {
        HolderRef holderRef = this.holderRef;
        if (holderRef == null) {
            Extensions.throwUninitialized("saveableStateHolderRef");
            throw null;
        }
        // The reference can hold no holder, in which case there is no state to remove, but the
        // reference is still cleared below.
        StateHolder2 stateHolder2 = (StateHolder2) holderRef.reference.get();
        if (stateHolder2 != null) {
            stateHolder2.removeState(this.entryKey);
        }
        HolderRef holderRef2 = this.holderRef;
        if (holderRef2 != null) {
            holderRef2.reference.clear();
        } else {
            Extensions.throwUninitialized("saveableStateHolderRef");
            throw null;
        }
    }
}

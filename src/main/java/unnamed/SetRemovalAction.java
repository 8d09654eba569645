package unnamed;

public final class SetRemovalAction implements Function1 {

    public final NodeMap owner;
    public final int generation;
    public final HashKeySet targetSet;

    public SetRemovalAction(NodeMap owner, int generation, HashKeySet targetSet) {
        this.owner = owner;
        this.generation = generation;
        this.targetSet = targetSet;
    }

    @Override
    public final Object invoke(Object obj) {
        Session2 session = (Session2) obj;
        NodeMap group = this.owner;

        if (group.generation == this.generation && Extensions.areEqual(this.targetSet, group.keySet) && (session instanceof ActiveSession)) {
            HashKeySet set = this.targetSet;
            int generation = this.generation;
            long[] metadata = set.metadata;
            int length = metadata.length - 2;
            if (length < 0) {
                return Unit.INSTANCE;
            } else {
                int i = 0;

                // Scan the metadata words eight slots at a time; a byte below 0x80 marks an occupied slot
                while (true) {
                    long word = metadata[i];
                    long invertedMask = (~word << 7) & word & 0x8080808080808080L;
                    if (invertedMask != -9187201950435737472L) {
                        int partial = (~(i - length)) >>> 31;
                        int slotCount = 8 - partial;

                        for (int slot = 0; slot < slotCount; ++slot) {
                            if ((255L & word) < 128L) {
                                int index = (i << 3) + slot;
                                Object key = set.keys[index];
                                int generationOfKey = set.values[index];
                                boolean removeKey = generationOfKey != generation;
                                if (removeKey) {
                                    ActiveSession activeSession = (ActiveSession) session;
                                    GroupArrays observations = activeSession.observations;
                                    Binder.removeObservation(observations, key, group);
                                    if (key instanceof Keyed) {
                                        Keyed keyed = (Keyed) key;
                                        if (!observations.contains(keyed)) {
                                            Binder.removeDerived(activeSession.derivedStates, keyed);
                                        }

                                        GroupArrays dependencies = group.dependencies;
                                        if (dependencies != null) {
                                            dependencies.remove(key);
                                        }
                                    }
                                }

                                if (removeKey) {
                                    set.removeValueAt(index);
                                }
                            }

                            word >>= 8;
                        }

                        if (slotCount != 8) {
                            break;
                        }
                    }

                    if (i == length) {
                        break;
                    }

                    ++i;
                }

                return Unit.INSTANCE;
            }
        } else {
            return Unit.INSTANCE;
        }
    }
}

/*
 * Callback on an InsetsOwner chosen by kind. Kind 0 tests whether an InsetsSnapshot matches any
 * known insets kind, and any other kind only reads the view's insets listener. The matching path
 * lazily builds an InsetsRegistry around the view's watcher. It then checks the registered kinds
 * in a packed hash table, then the default pair, then the fallback kinds, and returns true at the
 * first match.
 */
package unnamed;

import java.util.Objects;

public final class InsetsCheck implements Converter {
    public final byte kind;
    public final InsetsOwner owner;

    public InsetsCheck(InsetsOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        InsetsOwner owner = this.owner;
        switch (kind) {
            case 0:
                {
                    InsetsSnapshot snapshot = (InsetsSnapshot) obj;
                    InsetsRegistry registry = owner.insetsRegistry;
                    // The registry is created once per owner and cached. Because of
                    // requireNonNull, a missing watcher fails here with a NullPointerException.
                    if (registry == null) {
                        registry = new InsetsRegistry(Objects.requireNonNull(owner.view.getInsetsWatcher()));
                        owner.insetsRegistry = registry;
                    }
                    int matched;
                    // When the watcher has no current insets, nothing can match, so the result is
                    // false and no scan happens.
                    if (registry.watcher.current() == null) {
                        matched = 0;
                    } else {
                        // Scan the occupied slots of the registered kinds table, eight control bytes per group
                        IntKeyedMap kinds = InsetsRegistry.registeredKinds;
                        int[] keys = kinds.keys;
                        Object[] values = kinds.values;
                        long[] metadata = kinds.metadata;
                        int lastGroup = metadata.length - 2;
                        // A metadata array shorter than 2 gives a negative lastGroup, and the
                        // table scan is skipped.
                        if (lastGroup >= 0) {
                            int group = 0;
                            matched = 0;
                            while (true) {
                                long word = metadata[group];
                                // Groups that fail this bit test are passed over without reading
                                // any of their slots.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group reads 8 slots except the last, which reads 7.
                                    // For group 0 with lastGroup 1, ~(0 - 1) >>> 31 is 0, giving
                                    // 8; for group 1, ~0 >>> 31 is 1, giving 7.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // Only a slot whose low control byte is below 128 has its
                                        // key and value read. The word is shifted right by 8 after
                                        // each slot to expose the next byte.
                                        if ((0xffL & word) < 128L) {
                                            int index = (group << 3) + slot;
                                            int key = keys[index];
                                            InsetsPair pair = (InsetsPair) values[index];
                                            int found;
                                            // An entry matches when the snapshot matches either
                                            // side of its pair. For a key other than -1, it also
                                            // matches when the snapshot matches the primary or
                                            // secondary kind looked up by that key.
                                            if (!InsetsRegistry.matches(snapshot, ((InsetsPairImpl) pair).first) && !InsetsRegistry.matches(snapshot, ((InsetsPairImpl) pair).second)) {
                                                if (key != -1) {
                                                    InsetsKind primary = (InsetsKind) InsetsRegistry.primaryLookup.get(key);
                                                    if (primary != null) {
                                                        if (InsetsRegistry.matches(snapshot, primary)) {
                                                            found = 1;
                                                            matched = 1;
                                                        } else {
                                                            InsetsKind secondary = (InsetsKind) InsetsRegistry.secondaryLookup.get(key);
                                                            if (secondary != null && InsetsRegistry.matches(snapshot, secondary)) {
                                                                found = 1;
                                                                matched = 1;
                                                            } else {
                                                                found = 0;
                                                            }
                                                        }
                                                    } else {
                                                        found = 0;
                                                    }
                                                } else {
                                                    found = 0;
                                                }
                                            } else {
                                                found = 1;
                                                matched = 1;
                                            }
                                            if (found != 0) {
                                                // Any match ends the whole scan and returns true at
                                                // once.
                                                return matched == 1;
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // A shortened last group ends the loop here, before the group
                                    // counter is checked.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        } else {
                            matched = 0;
                        }
                        InsetsPairImpl defaults = InsetsPairs.defaults;
                        int defaultMatched;
                        // Without a table match, the default pair is tried next, and the fallback
                        // kinds are tried only if the default pair also fails.
                        if (!InsetsRegistry.matches(snapshot, defaults.first) && !InsetsRegistry.matches(snapshot, defaults.second)) {
                            defaultMatched = 0;
                        } else {
                            defaultMatched = 1;
                            matched = 1;
                        }
                        if (defaultMatched == 0) {
                            InsetsKind[] fallbackKinds = InsetsRegistry.fallbackKinds;
                            for (InsetsKind fallback : fallbackKinds) {
                                if (InsetsRegistry.matches(snapshot, fallback)) {
                                    matched = 1;
                                    break;
                                }
                            }
                        }
                    }
                    return matched == 1;
                }
            default:
                {
                    // The listener is read and discarded, and this branch always returns the unit
                    // value.
                    owner.view.getInsetsListener();
                    return VoidResult.INSTANCE;
                }
        }
    }
}

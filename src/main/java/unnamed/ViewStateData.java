/*
 * Holds the settings for one modifier node. createNode builds a ViewStateNode from all seven
 * fields, and updateNode pushes the same fields into an existing node through l1. equals and
 * hashCode cover every field, so an element whose settings are unchanged compares equal to its
 * predecessor. interaction is compared by identity in equals, which stays consistent with
 * hashCode. hashCode calls interaction.hashCode() directly and so assumes interaction is non-null.
 */
package unnamed;

final class ViewStateData extends DataNodeElement {
    public final ju1 role;
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    public final BorderModifierSpec alignment;
    public final Task interaction;
    public final EventChannel position;

    public ViewStateData(EventChannel position, BorderModifierSpec alignment, boolean enabled, boolean checked, String label, ju1 role, Task interaction) {
        this.position = position;
        this.alignment = alignment;
        this.enabled = enabled;
        this.checked = checked;
        this.label = label;
        this.role = role;
        this.interaction = interaction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required rather than instanceof, so only another ViewStateData
        // can be equal.
        if (obj == null || ViewStateData.class != obj.getClass()) {
            return false;
        }
        ViewStateData that = (ViewStateData) obj;
        return PrefKey.equalsNullSafe(this.position, that.position)
                && PrefKey.equalsNullSafe(this.alignment, that.alignment)
                && this.enabled == that.enabled
                && this.checked == that.checked
                && PrefKey.equalsNullSafe(this.label, that.label)
                && PrefKey.equalsNullSafe(this.role, that.role)
                && this.interaction == that.interaction;
    }

    @Override
    public final ModifierNode createNode() {
        ju1 role = this.role;
        Task interaction = this.interaction;
        return new ViewStateNode(this.position, this.alignment, this.enabled, this.checked, this.label, role, interaction);
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        ViewStateNode node = (ViewStateNode) modifierNode;
        Task listener = this.interaction;
        node.l1(this.position, this.alignment, this.enabled, this.checked, this.label, this.role, listener);
    }

    @Override
    public final int hashCode() {
        EventChannel eventChannel = this.position;
        // The hash is built in this order: hash(position) times 31, plus hash(alignment), times
        // 31. HashStrings.c then folds in enabled and then checked, each with multiplier 31. label
        // and role follow with the same add-then-multiply-by-31 step. A null field contributes 0,
        // and role contributes Integer.hashCode of its field a.
        int hashCode = (eventChannel != null ? eventChannel.hashCode() : 0) * 31;
        BorderModifierSpec borderModifierSpec = this.alignment;
        int hashCode2 = HashStrings.c(HashStrings.c((hashCode + (borderModifierSpec != null ? borderModifierSpec.hashCode() : 0)) * 31, 31, this.enabled), 31, this.checked);
        String str = this.label;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        ju1 role = this.role;
        // interaction's hash is added last, with no further multiply.
        return this.interaction.hashCode() + ((hashCode3 + (role != null ? Integer.hashCode(role.a) : 0)) * 31);
    }
}

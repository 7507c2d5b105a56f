/*
 * Collects keyframes keyed by int in animationSpecs, each using the default easing; threshold
 * starts at 300.
 */
package unnamed;

public final class AnimationConfig {
    public final IntObjectTable animationSpecs;
    public short threshold = 300;

    public AnimationConfig() {
        IntObjectTable emptyTable = EmptyTables.EMPTY;
        this.animationSpecs = new IntObjectTable();
    }

    public final Keyframe addKeyframe(Float f, int i) {
        Keyframe keyframe = new Keyframe(f, EasingCurves.defaultEasing);
        this.animationSpecs.put(i, keyframe);
        return keyframe;
    }
}

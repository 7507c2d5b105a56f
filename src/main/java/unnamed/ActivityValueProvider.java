/*
 * Zero-argument callback that returns one of three values from a MainActivity, picked by mode:
 * mode 0 returns field w's current value cast to kp2, mode 1 returns d(), and any other mode
 * returns a().
 */
package unnamed;

import com.evtelio.completelinuxinstaller.MainActivity;

public final class ActivityValueProvider implements Function0 {
    public final byte mode;
    public final MainActivity activity;

    public ActivityValueProvider(MainActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                return (kp2) activity.w.getValue();
            case 1:
                return activity.d();
            default:
                return activity.a();
        }
    }
}

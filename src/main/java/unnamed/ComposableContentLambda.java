/*
 * A two-kind composable lambda that shares one class. Kind 0 wraps a kind 1 instance with the same
 * state and semantics in a remembered lambda and hands it to ComposeWrapper.Content. Kind 1
 * renders the state's content through ButtonFactory.render.
 */
package unnamed;

public final class ComposableContentLambda implements Function2 {
  public final byte classId;
  public final PaneState tooltipState;
  public final TextStyle2 tooltipSemantics;

  public ComposableContentLambda(
      PaneState tooltipState, TextStyle2 tooltipSemantics, byte b) {
    this.classId = b;
    this.tooltipState = tooltipState;
    this.tooltipSemantics = tooltipSemantics;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    switch (this.classId) {
      case 0:
        Composer composer = (Composer) a;
        int changed = (Integer) b;
        // shouldExecute receives the low bit of changed and whether the low two bits of changed
        // differ from 2; changed 6 gives 0 and false. When shouldExecute returns false, the group
        // is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          ComposeWrapper.Content(
              CheckIcons.rememberLambda(
                  -241536773, new ComposableContentLambda(this.tooltipState, this.tooltipSemantics, (byte) 1),
                  composer),
              composer, 6);
        } else {
          composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) a;
        int changed2 = (Integer) b;
        if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
          ButtonFactory.render(this.tooltipState.content, this.tooltipSemantics, composer2, 0);
        } else {
          composer2.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
  }
}

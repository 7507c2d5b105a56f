/*
 * Keeps the ScreenHost it was built with, plus a presenter field that starts null.
 */
package unnamed;

public final class ScreenPresenter implements PresenterContract {
    public final ScreenHost owner;
    public PresenterSession presenter;

    public ScreenPresenter(ScreenHost lifecycleOwner) {
        this.owner = lifecycleOwner;
        PresenterContracts.DEFAULT.getClass();
    }
}

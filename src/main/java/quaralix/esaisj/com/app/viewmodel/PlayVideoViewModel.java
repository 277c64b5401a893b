/*
 * Supplies a ShootVideoRepository built from the owner's lifecycle and adds no requests or state
 * of its own, and since onCreated is empty, nothing is prepared on creation.
 */
package quaralix.esaisj.com.app.viewmodel;

import quaralix.esaisj.com.app.base.mvvm.BaseViewModel;
import quaralix.esaisj.com.app.repository.ShootVideoRepository;

public class PlayVideoViewModel extends BaseViewModel<ShootVideoRepository> {

    @Override
    protected ShootVideoRepository initRepository() {
        return new ShootVideoRepository(mLifecycleOwner.getLifecycle());
    }

    @Override
    protected void onCreated() {

    }
}

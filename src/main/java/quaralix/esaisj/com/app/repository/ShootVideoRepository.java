/*
 * Binds BaseRepository to IVideoApiService without adding any request methods; all behaviour comes
 * from the base class.
 */
package quaralix.esaisj.com.app.repository;

import androidx.lifecycle.Lifecycle;

import quaralix.esaisj.com.app.base.mvvm.BaseRepository;
import quaralix.esaisj.com.app.service.IVideoApiService;

public class ShootVideoRepository extends BaseRepository<IVideoApiService> {

    /**
     * The Lifecycle is handed straight to BaseRepository and not kept here.
     */
    public ShootVideoRepository(Lifecycle lifecycle) {
        super(lifecycle);
    }
}

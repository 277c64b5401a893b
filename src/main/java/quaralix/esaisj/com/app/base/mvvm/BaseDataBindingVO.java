/*
 * Observable base for data-binding value objects that adds nothing to BaseObservable.
 */
package quaralix.esaisj.com.app.base.mvvm;

import androidx.databinding.BaseObservable;

public class BaseDataBindingVO extends BaseObservable {

    public BaseDataBindingVO() {
    }
}

package quaralix.esaisj.com.app.base.mvvm;

import java.io.Serializable;

/**
 * view&viewModel view and data
 */
public class BaseVO extends BaseDataBindingVO implements Serializable {
}

package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer of Cpn.checkActivityParticipation (code and msg only; no caller reads more).
 */
public class checkActParticipationBean extends BaseBean implements Serializable {
}

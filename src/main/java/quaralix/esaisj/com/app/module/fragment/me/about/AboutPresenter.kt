/*
 * Presenter for the About screen with no behavior beyond BasePresenter.
 */
package quaralix.esaisj.com.app.module.fragment.me.about

import quaralix.esaisj.basic_core.base.BasePresenter

class AboutPresenter : BasePresenter<AboutView?>()

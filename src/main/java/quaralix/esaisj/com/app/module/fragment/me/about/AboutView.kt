/*
 * View contract for the About screen; adds nothing to BaseView.
 */
package quaralix.esaisj.com.app.module.fragment.me.about

import quaralix.esaisj.basic_core.base.BaseView

interface AboutView : BaseView

/*
 * Runs an eleven-step overlay walkthrough on top of this activity's main layout, using the Curtain
 * library's CurtainFlow to show one layer layout per step. initView builds the flow from show1
 * through show11, each returning a Curtain anchored to ll_main, then starts it with a callback
 * that wires the buttons of whichever layer is current. On steps 1 to 10, tapping that step's v_
 * view advances with push, iv_open goes back with pop (steps 2 to 10), and iv_skip_1 ends both the
 * flow and the activity. The final layer either continues to an order page using a "categoryId"
 * read from SPUtils, or restarts at step 1.
 */
package quaralix.esaisj.com.app.module.activity.guide

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.ActivityUtils
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.flow.CurtainFlowInterface
import com.silencedut.router.Router

import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.databinding.ActGuideBinding
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.viewmodel.AccountSaveViewModel

/**
 * 描述　:引导页
 */
class GuideActivity : BaseDataBindingActivity<AccountSaveViewModel, ActGuideBinding>() {
    /**
     * Layout bound by BaseDataBindingActivity for this screen; each show method looks up ll_main
     * with findViewById, so that view is expected in the content set from this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_guide
    }

    /**
     * Left empty: nothing is observed from AccountSaveViewModel, and all screen state comes from
     * the curtain flow and SPUtils.
     */
    override fun onBoundViewModel() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The numbers 1 to 11 are the step ids that onProcess matches in its when branches, and
        // step 11's restart calls toCurtainById(1), so an id changed here must be changed there
        // too. All eleven show methods run now, so every Curtain is built before the flow starts.
        val curtainFlow = CurtainFlow.Builder()
            .with(1, show1())
            .with(2, show2())
            .with(3, show3())
            .with(4, show4())
            .with(5, show5())
            .with(6, show6())
            .with(7, show7())
            .with(8, show8())
            .with(9, show9())
            .with(10, show10())
            .with(11, show11())
            .create()
        // onProcess receives the id of the step now on top; listeners are attached on every call
        // because findViewInCurrentCurtain only reaches views of the current layer, and views of
        // an earlier layer carry none of these handlers.
        curtainFlow.start(object : CurtainFlow.CallBack {
            override fun onProcess(currentId: Int, curtainFlow: CurtainFlowInterface) {
                // Every layer layout is expected to hold a view with id toolbar; it is cast to
                // Toolbar and handed to setToolBar on each step, so the toolbar in use follows the
                // layer now on top.
                setToolBar(curtainFlow.findViewInCurrentCurtain(R.id.toolbar) as Toolbar)
                when (currentId) {
                    // Step 1 sets no iv_open listener, since there is no earlier step for pop to
                    // return to.
                    1 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.v_1).setOnClickListener {
                            curtainFlow.push()
                        }
                        // Skip ends the overlay flow first and then closes the activity; iv_skip_1
                        // is the skip id in every layer from 1 to 10.
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_skip_1).setOnClickListener {
                            curtainFlow.finish()
                            this@GuideActivity.finish()
                        }
                    }
                    // From step 2 on, each branch adds iv_open alongside push and skip; only the
                    // v_ id differs from step to step.
                    2 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.v_2).setOnClickListener {
                            curtainFlow.push()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_skip_1).setOnClickListener {
                            curtainFlow.finish()
                            this@GuideActivity.finish()
                        }
                        // pop returns one step: tapped here, it brings back step 1, and onProcess
                        // runs again for id 1 to rewire that layer.
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_open).setOnClickListener {
                            curtainFlow.pop()
                        }
                    }
                    3 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.v_3).setOnClickListener {
                            curtainFlow.push()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_skip_1).setOnClickListener {
                            curtainFlow.finish()
                            this@GuideActivity.finish()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_open).setOnClickListener {
                            curtainFlow.pop()
                        }
                    }
                    // Same three handlers as step 3, bound to v_4 for advancing.
                    4 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.v_4).setOnClickListener {
                            curtainFlow.push()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_skip_1).setOnClickListener {
                            curtainFlow.finish()
                            this@GuideActivity.finish()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_open).setOnClickListener {
                            curtainFlow.pop()
                        }
                    }
                    5 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.v_5).setOnClickListener {
                            curtainFlow.push()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_skip_1).setOnClickListener {
                            curtainFlow.finish()
                            this@GuideActivity.finish()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_open).setOnClickListener {
                            curtainFlow.pop()
                        }
                    }
                    6 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.v_6).setOnClickListener {
                            curtainFlow.push()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_skip_1).setOnClickListener {
                            curtainFlow.finish()
                            this@GuideActivity.finish()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_open).setOnClickListener {
                            curtainFlow.pop()
                        }
                    }
                    // Same pattern; push from here shows step 8.
                    7 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.v_7).setOnClickListener {
                            curtainFlow.push()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_skip_1).setOnClickListener {
                            curtainFlow.finish()
                            this@GuideActivity.finish()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_open).setOnClickListener {
                            curtainFlow.pop()
                        }
                    }
                    8 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.v_8).setOnClickListener {
                            curtainFlow.push()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_skip_1).setOnClickListener {
                            curtainFlow.finish()
                            this@GuideActivity.finish()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_open).setOnClickListener {
                            curtainFlow.pop()
                        }
                    }
                    9 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.v_9).setOnClickListener {
                            curtainFlow.push()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_skip_1).setOnClickListener {
                            curtainFlow.finish()
                            this@GuideActivity.finish()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_open).setOnClickListener {
                            curtainFlow.pop()
                        }
                    }
                    // Last branch with push: advancing from step 10 shows step 11, whose branch
                    // has no skip or back handler.
                    10 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.v_10).setOnClickListener {
                            curtainFlow.push()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_skip_1).setOnClickListener {
                            curtainFlow.finish()
                            this@GuideActivity.finish()
                        }
                        curtainFlow.findViewInCurrentCurtain(R.id.iv_open).setOnClickListener {
                            curtainFlow.pop()
                        }
                    }
                    // Step 11 offers only two exits: tv_jixuxiadan to leave the guide toward an
                    // order flow, and tv_repeat to start again.
                    11 -> {
                        curtainFlow.findViewInCurrentCurtain(R.id.tv_jixuxiadan).setOnClickListener {
                            curtainFlow.finish()
                            // The branch needs "categoryId" both non-null and non-empty; a stored
                            // empty string, like a missing key, falls to the else branch. The
                            // value is read again on the next line rather than held in a local.
                            if (SPUtils.getValue(this@GuideActivity, "categoryId", String::class.java) != null && !TextUtils.isEmpty(SPUtils.getValue(this@GuideActivity, "categoryId", String::class.java))) {
                                // With a stored id, MainActivity's order-model page is opened for
                                // that id and only the guide is closed, leaving other activities
                                // in place.
                                MainActivity.jumpToOrderModelPage(this@GuideActivity, SPUtils.getValue(this@GuideActivity, "categoryId", String::class.java))
                                this@GuideActivity.finish()
                            } else {
                                // Without an id, MainActivity is started with extra type set to
                                // "publish".
                                val intent = Intent(this@GuideActivity, MainActivity::class.java)
                                intent.putExtra("type", "publish")
                                startActivity(intent)
                                // ActivityUtils.finishOtherActivities closes every activity except
                                // MainActivity, this guide included, so pressing back from the new
                                // MainActivity does not return here.
                                ActivityUtils.finishOtherActivities(MainActivity::class.java, true)
                                // The Router delivers the tiaozhuanfabudingdan call to whichever
                                // receivers are registered for Tiaozhuanfabudingdan.
                                Router.instance().getReceiver(Tiaozhuanfabudingdan::class.java)
                                    .tiaozhuanfabudingdan()
                            }
                        }
                        // Restart jumps straight to id 1 without finishing the flow; onProcess
                        // then runs for id 1 and attaches that layer's push and skip listeners
                        // again.
                        curtainFlow.findViewInCurrentCurtain(R.id.tv_repeat).setOnClickListener {
                            curtainFlow.toCurtainById(1)
                        }
                    }
                }
            }

            // Empty because each exit is handled in its click listener: skip and continue call
            // curtainFlow.finish() and close the activity themselves.
            override fun onFinish() {
            }
        })
    }

    /**
     * Builds the step-1 layer over ll_main from layer_guide_1, with the curtain animation turned
     * off and touch interception set to true. show2 to show11 repeat this setup and differ only in
     * the layer layout, so a change to one step's behavior usually belongs in all eleven.
     */
    fun show1(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_1)
            .setCallBack(object : Curtain.CallBack {
                // Any dismissal of this layer closes the guide activity.
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                // Nothing is done on show; buttons are bound in onProcess, where the flow hands
                // over the current layer.
                override fun onShow(curtain: IGuide?) {

                }
            })
    }

    /**
     * Step-2 layer from layer_guide_2; its iv_open is bound in onProcess to pop back to step 1.
     */
    fun show2(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_2)
            .setCallBack(object : Curtain.CallBack {
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                override fun onShow(curtain: IGuide?) {

                }
            })
    }

    /**
     * Step-3 layer from layer_guide_3, set up like show1.
     */
    fun show3(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_3)
            .setCallBack(object : Curtain.CallBack {
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                override fun onShow(curtain: IGuide?) {

                }
            })
    }

    /**
     * Step-4 layer from layer_guide_4, set up like show1.
     */
    fun show4(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_4)
            .setCallBack(object : Curtain.CallBack {
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                override fun onShow(curtain: IGuide?) {

                }
            })
    }

    /**
     * Step-5 layer from layer_guide_5, set up like show1.
     */
    fun show5(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_5)
            .setCallBack(object : Curtain.CallBack {
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                override fun onShow(curtain: IGuide?) {

                }
            })
    }

    /**
     * Step-6 layer from layer_guide_6, set up like show1.
     */
    fun show6(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_6)
            .setCallBack(object : Curtain.CallBack {
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                override fun onShow(curtain: IGuide?) {

                }
            })
    }

    /**
     * Step-7 layer from layer_guide_7, set up like show1.
     */
    fun show7(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_7)
            .setCallBack(object : Curtain.CallBack {
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                override fun onShow(curtain: IGuide?) {

                }
            })
    }

    /**
     * Step-8 layer from layer_guide_8, set up like show1.
     */
    fun show8(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_8)
            .setCallBack(object : Curtain.CallBack {
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                override fun onShow(curtain: IGuide?) {

                }
            })
    }

    /**
     * Step-9 layer from layer_guide_9, set up like show1.
     */
    fun show9(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_9)
            .setCallBack(object : Curtain.CallBack {
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                override fun onShow(curtain: IGuide?) {

                }
            })
    }

    /**
     * Step-10 layer from layer_guide_10, the last one whose v_ view pushes forward.
     */
    fun show10(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_10)
            .setCallBack(object : Curtain.CallBack {
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                override fun onShow(curtain: IGuide?) {

                }
            })
    }

    /**
     * Final layer from layer_guide_11; onProcess looks up tv_jixuxiadan and tv_repeat in it, so
     * both ids are expected in that layout.
     */
    fun show11(): Curtain {
        return Curtain(this)
            .with(findViewById<LinearLayout>(R.id.ll_main))
            .setNoCurtainAnimation(true)
            .setInterceptTouchEvent(true)
            .setTopView(R.layout.layer_guide_11)
            .setCallBack(object : Curtain.CallBack {
                // As on every other step, dismissing this layer closes the guide activity.
                override fun onDismiss(iGuide: IGuide?) {
                    this@GuideActivity.finish()
                }

                override fun onShow(curtain: IGuide?) {

                }
            })
    }
}

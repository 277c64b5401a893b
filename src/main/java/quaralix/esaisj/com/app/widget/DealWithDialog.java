/*
 * Builds and shows a confirmation dialog on an AnyLayer overlay through a fluent builder. with
 * creates the instance, and the setter methods record text, colours, flags and callbacks in fields
 * and return the same builder. show reads those fields when the layer binds its views, so whatever
 * was set before show decides the look. The yes and no buttons dismiss the layer and run their
 * callbacks, the close icon only dismisses, and the dismiss listener runs whenever the layer
 * reports it was dismissed. Calling show again builds a fresh layer from the same fields.
 */
package quaralix.esaisj.com.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quaralix.esaisj.basic_utils.listener.SimpleCallback;
import quaralix.esaisj.com.app.R;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 弹窗
 */
public class DealWithDialog {
    private final Context context;
    /**
     * Assigned only inside bindData, so it is null until show has bound the layer.
     */
    private ImageView imgYuanxingdagou;
    private boolean singleBtnYes = false;
    private boolean liangeanniulanse = false;
    private boolean biaotilanse = false;
    private boolean isLanse = false;
    private boolean isYuxingdagou = false;
    /**
     * Controls dismissal by touching outside; back-key dismissal is set separately by
     * cancelableOnKeyBack, and both default to true.
     */
    private boolean cancelable = true;
    private boolean cancelableOnKeyBack = true;
    private boolean isShowCloseBtn = false;
    private CharSequence yesText;
    private CharSequence noText;
    private CharSequence title;
    /**
     * Zero, the default, leaves the layout's title size; any other value goes to setTextSize,
     * which reads it as scaled pixels.
     */
    private float titleSize;
    private CharSequence msg;
    private SimpleCallback<Void> callbackYes = null;
    private SimpleCallback<Void> callbackNo = null;
    private SimpleCallback<Void> onDismissListener = null;

    /**
     * Private so that instances come only from with.
     */
    private DealWithDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new builder with the defaults: two buttons, no close icon, and
     * cancelable both by outside touch and by the back key.
     */
    public static DealWithDialog with(Context context) {
        return new DealWithDialog(context);
    }

    public DealWithDialog isShowCloseBtn(boolean isShow) {
        isShowCloseBtn = isShow;
        return this;
    }

    public DealWithDialog yesText(CharSequence text) {
        yesText = text;
        return this;
    }

    /**
     * Resource-id overloads resolve the string at once through the context, so an unknown id fails
     * here rather than in show.
     */
    public DealWithDialog yesText(int textId) {
        yesText = context.getString(textId);
        return this;
    }


    public DealWithDialog noText(CharSequence text) {
        noText = text;
        return this;
    }

    public DealWithDialog noText(int textId) {
        noText = context.getString(textId);
        return this;
    }

    public DealWithDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    public DealWithDialog title(int title) {
        this.title = context.getString(title);
        return this;
    }

    public DealWithDialog titleSize(float size) {
        this.titleSize = size;
        return this;
    }

    public DealWithDialog message(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public DealWithDialog message(int msg) {
        this.msg = context.getString(msg);
        return this;
    }

    /**
     * Hides the no button and its divider; any noText is then ignored.
     */
    public DealWithDialog singleYesBtn() {
        this.singleBtnYes = true;
        return this;
    }

    public DealWithDialog lianggelanseBtn() {
        this.liangeanniulanse = true;
        return this;
    }

    public DealWithDialog biaotilanse() {
        this.biaotilanse = true;
        return this;
    }

    public DealWithDialog singisLanseBtn() {
        this.isLanse = true;
        return this;
    }

    public DealWithDialog singisYuanxingImg() {
        this.isYuxingdagou = true;
        return this;
    }

    public DealWithDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DealWithDialog cancelableOnKeyBack(boolean cancelable) {
        this.cancelableOnKeyBack = cancelable;
        return this;
    }

    public DealWithDialog onYes(SimpleCallback<Void> obj) {
        this.callbackYes = obj;
        return this;
    }

    public DealWithDialog onNo(SimpleCallback<Void> obj) {
        this.callbackNo = obj;
        return this;
    }

    public DealWithDialog onDismissListener(SimpleCallback<Void> onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        this.show(Gravity.CENTER);
    }

    /**
     * contentGravity only aligns the message text; the layer itself is always centered.
     */
    public void show(final int contentGravity) {
        AnyLayer.dialog(context)
                .contentView(R.layout.deal_with_dialog)
                .gravity(Gravity.CENTER)
                .backgroundColorRes(R.color.dialog_bg)
                .cancelableOnTouchOutside(cancelable)
                .cancelableOnClickKeyBack(cancelableOnKeyBack)
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        // Also runs after yes and no taps, since those dismiss the layer, so a
                        // caller using both hears of one tap twice.
                        if (onDismissListener != null) {
                            onDismissListener.onResult(null);
                        }
                    }
                })
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        TextView btnYes = layer.getView(R.id.basic_ui_tv_dialog_tip_yes);
                        TextView btnNo = layer.getView(R.id.basic_ui_tv_dialog_tip_no);
                        View v_line = layer.getView(R.id.basic_ui_v_dialog_tip_line);
                        ImageView iv_close = layer.getView(R.id.iv_close);

                        // Without this flag the icon keeps its layout visibility; the flag only
                        // ever turns it on.
                        if (isShowCloseBtn) {
                            iv_close.setVisibility(View.VISIBLE);
                        }

                        imgYuanxingdagou = layer.getView(R.id.img_yuanxingdagou);
                        if (singleBtnYes) {
                            btnNo.setVisibility(View.GONE);
                            v_line.setVisibility(View.GONE);
                        } else {
                            if (noText != null) {
                                btnNo.setText(noText);
                            } else {
                                btnNo.setText(R.string.basic_ui_dialog_btn_no);
                            }

                        }


                        // Colour cases: with neither flag both buttons get toast_bg; isLanse alone
                        // makes yes colorPrimary and leaves no at its layout colour;
                        // liangeanniulanse makes both colorPrimary whatever isLanse is.
                        if (isLanse) {
                            btnYes.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        } else {
                            btnYes.setTextColor(context.getResources().getColor(R.color.toast_bg));
                        }
                        if (liangeanniulanse) {
                            btnYes.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                            btnNo.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        } else {
                            if (!isLanse) {
                                btnYes.setTextColor(context.getResources().getColor(R.color.toast_bg));
                                btnNo.setTextColor(context.getResources().getColor(R.color.toast_bg));
                            }

                        }
                        // img_yuanxingdagou is shown only after singisYuanxingImg was called;
                        // otherwise it is forced to GONE whatever the layout says.
                        if (isYuxingdagou) {
                            imgYuanxingdagou.setVisibility(View.VISIBLE);

                        } else {
                            imgYuanxingdagou.setVisibility(View.GONE);

                        }
                        // A null yesText falls back to the default yes string resource, as the no
                        // button does above.
                        if (yesText != null) {
                            btnYes.setText(yesText);
                        } else {
                            btnYes.setText(R.string.basic_ui_dialog_btn_yes);
                        }
                        TextView tvTitle = layer.getView(R.id.basic_ui_tv_dialog_tip_title);
                        // A null or empty String title hides the title view, and titleSize is then
                        // not applied.
                        if (title != null && !title.equals("")) {
                            if (titleSize != 0) {
                                tvTitle.setTextSize(titleSize);
                            }
                            tvTitle.setText(title);
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                        // The colour is set even when the title is hidden, where it has no visible
                        // effect.
                        if (biaotilanse) {
                            tvTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        } else {
                            tvTitle.setTextColor(context.getResources().getColor(R.color.toast_bg));
                        }
                        TextView tvMsg = layer.getView(R.id.basic_ui_tv_dialog_tip_content);
                        tvMsg.setGravity(contentGravity);
                        // A null message keeps whatever text the layout defines.
                        if (msg != null) {
                            tvMsg.setText(msg);
                        }
                    }

                })
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // Callbacks receive null because they are typed Void; with no callback set
                        // the click still dismisses.
                        if (callbackYes != null) {
                            callbackYes.onResult(null);
                        }
                    }
                }, R.id.basic_ui_tv_dialog_tip_yes)
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        if (callbackNo != null) {
                            callbackNo.onResult(null);
                        }
                    }
                }, R.id.basic_ui_tv_dialog_tip_no)
                .onClickToDismiss(new Layer.OnClickListener() {
                    // Empty handler: the close icon only dismisses, and callers learn of it only
                    // through onDismissListener.
                    @Override
                    public void onClick(Layer layer, View v) {

                    }
                }, R.id.iv_close)
                .show();
    }


}

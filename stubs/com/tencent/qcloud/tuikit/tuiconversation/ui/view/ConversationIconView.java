// Stand-in for TUIKit's ConversationIconView (Tencent IM, not served by any registry): the avatar
// box of a conversation row. It holds one ImageView with the id named "profile_icon", which the
// app's ConversationHeaderView looks up to set the picture.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ConversationIconView extends RelativeLayout {

    public ConversationIconView(Context context) {
        super(context);
        init(context);
    }

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConversationIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ImageView icon = new ImageView(context);
        // The id is looked up by name: it belongs to the app's resources.
        int id = context.getResources().getIdentifier("profile_icon", "id", context.getPackageName());
        if (id != 0) {
            icon.setId(id);
        }
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(icon, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

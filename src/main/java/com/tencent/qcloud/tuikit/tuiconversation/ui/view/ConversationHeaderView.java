package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ConversationHeaderView extends RelativeLayout {

    //服务通知
    private TextView tvTitle, tvMessage, tvTime, tvUnread, tvTitleC, tvMessageC, tvTimeC, tvUnreadC;
    private LinearLayout item_left;
    private RelativeLayout rl_coupon_notice;


    public static final String PATTERN_ISO8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public String categoryCode = "";

    public ConversationHeaderView(Context context) {
        super(context);
        init(context);
    }

    public ConversationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConversationHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.item_message_coupon_list, this);
        ImageView imageView = findViewById(R.id.profile_icon);
        imageView.setImageResource(R.drawable.ic_message_notification);

        ConversationIconView conversationIconView = findViewById(R.id.conversation_icon_coupon);
        ImageView imageViewC = conversationIconView.findViewById(R.id.profile_icon);
        imageViewC.setImageResource(R.drawable.ic_coupon_notification);

        //服务通知
        tvTitle = findViewById(R.id.conversation_title);
        tvMessage = findViewById(R.id.conversation_last_msg);
        tvTime = findViewById(R.id.conversation_time);
        tvUnread = findViewById(R.id.conversation_unread);
        tvTitleC = findViewById(R.id.conversation_title_coupon);
        tvMessageC = findViewById(R.id.conversation_last_msg_coupon);
        tvTimeC = findViewById(R.id.conversation_time_coupon);
        tvUnreadC = findViewById(R.id.conversation_unread_coupon);
        tvTitle.setText("服务通知");
        tvMessage.setText("暂无服务通知");
        tvTime.setText("");

        //优惠通知
        tvTitleC.setText("优惠通知");
        tvMessageC.setText("暂无优惠通知");
        tvTimeC.setText("");

        //未读消息
        setUnreadCount(0);
        //优惠未读
        setUnreadCouponCount(0);


        item_left = findViewById(R.id.item_left);
        rl_coupon_notice = findViewById(R.id.rl_coupon_notice);
        item_left.setOnClickListener(v -> {
            Class<?> clazz = null;
            try {
                clazz = Class.forName("quaralix.esaisj.com.app.module.fragment.msg.MsgListActivity");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (clazz != null) {
                Intent i = new Intent(context, clazz);
                i.putExtra("categoryCode", "");
                i.putExtra("title", "服务通知");
                context.startActivity(i);
            }

        });

        rl_coupon_notice.setOnClickListener(v -> {
            Class<?> clazz = null;
            try {
                // 获取Class对象
                clazz = Class.forName("quaralix.esaisj.com.app.module.fragment.msg.CouponMsgListAct");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (clazz != null) {
                Intent i = new Intent(context, clazz);
                i.putExtra("categoryCode", categoryCode);
                i.putExtra("title", "优惠通知");
                context.startActivity(i);
            }
        });
    }


    public void setTitle(String title) {
        if (title == null || TextUtils.isEmpty(title) || title.equals("null")) {
            return;
        }
        tvTitle.setText(title);
    }

    public void setMessage(String msg) {
        if (msg == null || TextUtils.isEmpty(msg) || msg.equals("null")) {
            return;
        }
        tvMessage.setText(msg);
    }

    public void setTime(long time) {
        if (time > 0) {
            tvTime.setText(DateTimeUtil.getTimeFormatText(new Date(time)));
        }
    }

    public void setTimeCoupou(String time) {
        if (!time.isEmpty())
            tvTimeC.setText(DateTimeUtil.getTimeFormatText(convertISO8601ToUTC(time)));
    }

    public static Date convertISO8601ToUTC(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_ISO8601);
            TimeZone utcZone = TimeZone.getTimeZone("UTC");
            dateFormat.setTimeZone(utcZone);
            return dateFormat.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 设置服务通知未读数，超过99显示99+
     *
     * @param num 未读数
     */
    public void setUnreadCount(int num) {
        if (num > 0) {
            tvUnread.setVisibility(VISIBLE);
            if (num > 99) {
                tvUnread.setText("99+");

            } else {
                tvUnread.setText(String.valueOf(num));
            }
        } else {
            tvUnread.setVisibility(GONE);
        }
    }

    public void setUnreadCouponCount(int num) {
        if (num > 0) {
            tvUnreadC.setVisibility(VISIBLE);
            if (num > 99) {
                tvUnreadC.setText("99+");

            } else {
                tvUnreadC.setText(String.valueOf(num));
            }
        } else {
            tvUnreadC.setVisibility(GONE);
        }
    }

    public void setTvMessageC(String couponMessage) {
        tvMessageC.setText(couponMessage);
    }

    /**
     * 设置类别Code
     *
     * @param categoryCode 类别Code
     */
    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

}

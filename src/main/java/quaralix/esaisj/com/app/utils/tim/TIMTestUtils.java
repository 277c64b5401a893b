/*
 * Opens Tencent TUIKit chat screens from conversation data. getConversationInfo builds a fixed
 * conversation with a hard-coded ID and title. The first startChatActivity turns any
 * ConversationInfo into a Bundle of chat extras and launches the group or one-to-one chat page by
 * name through TUICore. The second overload builds its ConversationInfo from order and worker
 * fields and adds order details to the same extras. In both, isGroup decides the chatType code and
 * the activity name, so the two must stay in step.
 */
package quaralix.esaisj.com.app.utils.tim;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.Serializable;

public class TIMTestUtils {
    public static ConversationInfo getConversationInfo() {
        ConversationInfo conversationInfo = new ConversationInfo();
        // The conversation ID carries a c2c_ prefix, while setId takes the bare ID.
        conversationInfo.setConversationId("c2c_2001");//会话ID
        conversationInfo.setId("2001");            //会话ID
        conversationInfo.setTitle("商家1");         //会话标题
        return conversationInfo;
    }

    public static void startChatActivity(ConversationInfo conversationInfo) {
        Bundle bundle = new Bundle();
        // 2 = 群聊, 1 = 单聊
        bundle.putInt("chatType", conversationInfo.isGroup() ? 2 : 1);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        // Draft extras are added only when a draft exists, so otherwise the chat page gets no
        // draftText or draftTime keys.
        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        // Avatar, group type and @-mention list are passed only for groups; the list is cast
        // because Bundle.putSerializable takes a Serializable.
        if (conversationInfo.isGroup()) {
            bundle.putString("faceUrl", conversationInfo.getIconPath());
            bundle.putString("groupType", conversationInfo.getGroupType());
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }

        if (conversationInfo.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }

    /**
     * Only ID, title and icon are set on this ConversationInfo; no group, pin or draft setter is
     * called, so those extras come from its unset state.
     */
    public static void startChatActivity(String orderId,String goodsInfo,String customerAddress,String masterId,String workerName,String avatarUrl) {
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setId(masterId);
        conversationInfo.setTitle(workerName);
        conversationInfo.setIconPath(avatarUrl);
        Bundle bundle = new Bundle();
        // 2 = 群聊, 1 = 单聊
        bundle.putInt("chatType", conversationInfo.isGroup() ? 2 : 1);
        bundle.putString("chatId", conversationInfo.getId());
        // chatName uses workerName directly; orderId, goodsInfo and customerAddress are added for
        // the chat page, and a null argument is stored as a null value.
        bundle.putString("chatName", workerName);
        bundle.putString("orderId", orderId);
        bundle.putString("goodsInfo", goodsInfo);
        bundle.putString("customerAddress", customerAddress);

        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        if (conversationInfo.isGroup()) {
            bundle.putString("faceUrl", conversationInfo.getIconPath());
            bundle.putString("groupType", conversationInfo.getGroupType());
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }

        if (conversationInfo.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            // Unlike the first overload, the one-to-one branch also passes faceUrl, so avatarUrl
            // reaches the C2C chat page.
            bundle.putString("faceUrl", conversationInfo.getIconPath());
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }
}

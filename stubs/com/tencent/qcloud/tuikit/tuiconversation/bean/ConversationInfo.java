// Stand-in for TUIKit's ConversationInfo (Tencent IM, not served by any registry): a plain holder
// of the conversation fields the app sets and reads to fill a chat Bundle.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConversationInfo implements Serializable {

    private String conversationId;
    private String id;
    private String title;
    private String iconPath;
    private boolean group;
    private boolean top;
    private String groupType;
    private DraftInfo draft;
    private final ArrayList<Object> groupAtInfoList = new ArrayList<>();

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconPath() {
        return iconPath;
    }

    /** A conversation built by the app is one-to-one; nothing here makes group conversations. */
    public boolean isGroup() {
        return group;
    }

    public boolean isTop() {
        return top;
    }

    public String getGroupType() {
        return groupType;
    }

    /** Null while the conversation has no draft. */
    public DraftInfo getDraft() {
        return draft;
    }

    /** An ArrayList, so callers may put it in a Bundle as Serializable. */
    public List<Object> getGroupAtInfoList() {
        return groupAtInfoList;
    }
}

// Stand-in for TUIKit's conversation draft (Tencent IM, not served by any registry): the unsent
// text of a conversation and when it was saved. Only the members the app calls.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.io.Serializable;

public class DraftInfo implements Serializable {

    private String draftText;
    private long draftTime;

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTime() {
        return draftTime;
    }
}

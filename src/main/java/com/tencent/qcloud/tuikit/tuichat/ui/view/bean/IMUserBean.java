package com.tencent.qcloud.tuikit.tuichat.ui.view.bean;

import java.io.Serializable;

public class IMUserBean implements Serializable {
    public String code;
    public String msg;
    public String responseAt;
    public PayloadBean payload;


    public static class PayloadBean implements Serializable {
        public String userId;
        public String userSig;
        public boolean retry = false;
    }
}

// Stand-in for ChinaUMS's UnifyPayRequest (vendor pay SDK, not served by any registry): the pay
// channel and the channel's pay data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}

/*
 * Response model whose payload lists channels, each with a numeric channel, a name and a
 * sub-channel.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class ChannelsBean extends BaseBean {

    /**
     * payload : {"channels":[{"channel":"1","channelName":"小程序","subChannel":""},{"channel":"2","channelName":"公众号","subChannel":""},{"channel":"2","channelName":"公众号","subChannel":"10"},{"channel":"3","channelName":"微信","subChannel":"1"},{"channel":"3","channelName":"朋友圈","subChannel":"2"},{"channel":"4","channelName":"微博","subChannel":""},{"channel":"5","channelName":"抖音","subChannel":""}]}
     * responseAt : 09:35:21
     */

    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean implements Serializable {
        public List<ChannelBean> channels;
        /**
         * channel is a primitive int and reads 0 when absent, while subChannel is a boxed Integer
         * that can stay null.
         */
        public static class ChannelBean implements Serializable{
            /**
             * channel : 1
             * channelName : 小程序
             * subChannel :
             */
            public int channel;
            public String channelName;
            public Integer subChannel;
        }
    }
}

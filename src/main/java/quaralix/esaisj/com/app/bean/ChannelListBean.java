/*
 * Response model with a numeric sharingChannel and a list of channels, each with a numeric
 * channel, a sub-channel string and a display name.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class ChannelListBean extends BaseBean implements Serializable {

    public Payload payload;

    private String responseAt;

    public static class Payload implements Serializable {

        /**
         * Typed Number, so read it through intValue() or similar instead of casting to a specific
         * class.
         */
        public Number sharingChannel;
        public List<Channels> channels;

        public static class Channels implements Serializable {
            public Integer channel;
            public String subChannel;
            public String channelName;
        }
    }
}

/*
 * Binds MessageFragment's service-notice header and empty-message text from a given root view,
 * throwing if either id is missing or of the wrong class. unbind nulls both fields.
 */
package quaralix.esaisj.com.app.module.fragment.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationHeaderView;

import quaralix.esaisj.com.app.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.serviceNoticeView = Utils.findRequiredViewAsType(source, R.id.message_service_notice, "field 'serviceNoticeView'", ConversationHeaderView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second call throws the
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceNoticeView = null;
    target.tvEmptyMsg = null;
  }
}

/*
 * Wires a ChatSummaryViewHolder to the views of one chat summary row and later releases them. The
 * constructor looks up each required view in the source by id, then resolves two colors from the
 * source's context. Calling unbind nulls the view fields but leaves the color ints as set, and it
 * may run only once per binding.
 */
package th.co.taldanex.flareapp.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class ChatSummaryAdapter$ChatSummaryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, which treats null here as meaning the bindings were
   * already cleared.
   */
  private ChatSummaryAdapter.ChatSummaryViewHolder target;

  public ChatSummaryAdapter$ChatSummaryViewHolder_ViewBinding(
      ChatSummaryAdapter.ChatSummaryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.conversationBackground = Utils.findRequiredViewAsType(source, R.id.card_preview_message, "field 'conversationBackground'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
    target.txtLastMessage = Utils.findRequiredViewAsType(source, R.id.txt_last_message, "field 'txtLastMessage'", AppCompatTextView.class);
    target.txtlastUpdate = Utils.findRequiredViewAsType(source, R.id.txt_last_update, "field 'txtlastUpdate'", AppCompatTextView.class);
    target.newMessageNotificationView = Utils.findRequiredView(source, R.id.new_message_notification_view, "field 'newMessageNotificationView'");

    Context context = source.getContext();
    target.textColor = ContextCompat.getColor(context, R.color.text_color);
    target.black = ContextCompat.getColor(context, android.R.color.black);
  }

  @Override
  public void unbind() {
    ChatSummaryAdapter.ChatSummaryViewHolder target = this.target;
    // A second unbind fails here rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationBackground = null;
    target.txtTitle = null;
    target.txtLastMessage = null;
    target.txtlastUpdate = null;
    target.newMessageNotificationView = null;
  }
}

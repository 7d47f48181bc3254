/*
 * Connects the chat screen's views and two string resources to fields of MessageDetailActivity,
 * and routes its input events to the activity's methods. The constructor looks up each required
 * view by id, casts it and stores it in the target. For the views that get a handler, it also
 * keeps its own reference so the handler can be detached later. Typing in the message box calls
 * onChatMessageTextChanged. Taps on send, cancel-image and send-image go through debouncing click
 * listeners to the matching target methods. unbind reverses all of this once; a second call
 * throws.
 */
package th.co.taldanex.flareapp.ui.message;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and the next unbind call checks for
   * that.
   */
  private MessageDetailActivity target;

  /**
   * Kept separately from target.etChatMessage because unbind nulls that field before it removes
   * the watcher from this view.
   */
  private View etChatMessageView;

  /**
   * The exact watcher instance that was added, kept so unbind can remove that same object; a new
   * instance would not match.
   */
  private TextWatcher etChatMessageTextWatcher;

  private View ivSendView;

  private View ivImageCancelView;

  private View ivSendImageView;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvMessages = Utils.findRequiredViewAsType(source, R.id.recycler_view_chat_detail, "field 'rvMessages'", RecyclerView.class);
    // The description string only feeds the error message that is thrown when the id is missing
    // from the layout. The same view is then cast, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.edt_chat_message, "field 'etChatMessage' and method 'onChatMessageTextChanged'");
    target.etChatMessage = Utils.castView(view, R.id.edt_chat_message, "field 'etChatMessage'", AppcompatClearableEditText.class);
    etChatMessageView = view;
    // Only onTextChanged forwards, so the activity is told after every edit to the message box but
    // gets no text or positions. The other two callbacks do nothing.
    etChatMessageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onChatMessageTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etChatMessageTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onButtonSendClick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a quick double tap does not call onButtonSendClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSendClick();
      }
    });
    target.ivDisableSend = Utils.findRequiredViewAsType(source, R.id.iv_disable_send, "field 'ivDisableSend'", ImageView.class);
    target.ivImageThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_image_thumbnail, "field 'ivImageThumbnail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_cancel, "field 'ivImageCancel' and method 'cancelUploadImage'");
    target.ivImageCancel = Utils.castView(view, R.id.iv_image_cancel, "field 'ivImageCancel'", ImageView.class);
    ivImageCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelUploadImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_image, "field 'ivSendImage' and method 'sendImageMessage'");
    target.ivSendImage = Utils.castView(view, R.id.iv_send_image, "field 'ivSendImage'", ImageView.class);
    ivSendImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendImageMessage();
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Strings are read from the resources of the source view's context, which is the activity
    // itself when the one-argument constructor is used.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.adminStr = res.getString(R.string.admin);
    target.title = res.getString(R.string.message_detail);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Guards against a second unbind: the target was cleared the first time, so this throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields drops the activity's references to these views. Only view fields
    // are cleared; adminStr and title stay set.
    target.rvMessages = null;
    target.etChatMessage = null;
    target.ivSend = null;
    target.ivDisableSend = null;
    target.ivImageThumbnail = null;
    target.ivImageCancel = null;
    target.ivSendImage = null;
    target.swipeLayout = null;

    ((TextView) etChatMessageView).removeTextChangedListener(etChatMessageTextWatcher);
    etChatMessageTextWatcher = null;
    etChatMessageView = null;
    // Listeners are removed through the references this object kept, since the target's fields are
    // already null at this point.
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    ivImageCancelView.setOnClickListener(null);
    ivImageCancelView = null;
    ivSendImageView.setOnClickListener(null);
    ivSendImageView = null;
  }
}

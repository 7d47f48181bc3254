/*
 * Shows a chat conversation in a RecyclerView, choosing one of four row layouts per message: admin
 * or user, each as text or image. getItemViewType picks the type from the message's type and
 * sender. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row:
 * text, a time label, Glide image loads with rounded corners, and progress indicators. Image taps
 * call back into MessageDetailActivity to show the image. The message list is owned by the adapter
 * and is replaced as a whole through setMessage.
 */
package th.co.taldanex.flareapp.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Message;
import th.co.taldanex.flareapp.utils.DateUtils;

public class MessageDetailAdapter extends Adapter<ViewHolder> {

  /**
   * The four view-type codes returned by getItemViewType and matched in onCreateViewHolder and
   * onBindViewHolder; the two switches must agree on these values.
   */
  private static final int TYPE_ADMIN_TEXT = 0;

  private static final int TYPE_ADMIN_IMAGE = 1;

  private static final int TYPE_USER_TEXT = 2;

  private static final int TYPE_USER_IMAGE = 3;

  /**
   * The adapter's own list, refilled by setMessage; the caller's list object is never stored.
   */
  private List<Message> list = new ArrayList<>();

  /**
   * Taken from the parent in onCreateViewHolder and then used by onBindViewHolder for Glide. This
   * works because RecyclerView creates a holder before binding it.
   */
  private Context context;

  private MessageDetailActivity activity;


  public MessageDetailAdapter(MessageDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The parent's context is reused for inflation and for every later Glide load.
    context = parent.getContext();
    View view;
    LayoutInflater inflater = LayoutInflater.from(context);

    if (viewType == TYPE_ADMIN_TEXT) {
      view = inflater.inflate(R.layout.message_admin_text_item, parent, false);
      return new AdminTextHolder(view);
    } else if (viewType == TYPE_ADMIN_IMAGE) {
      view = inflater.inflate(R.layout.message_admin_image_item, parent, false);
      return new AdminImageHolder(view);
    } else if (viewType == TYPE_USER_TEXT) {
      view = inflater.inflate(R.layout.message_user_text_item, parent, false);
      return new UserTextHolder(view);
    } else {
      // Any other code, including TYPE_USER_IMAGE, falls through to the user image layout.
      view = inflater.inflate(R.layout.message_user_image_item, parent, false);
      return new UserImageHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // A null entry skips all binding below but still counts in getItemCount, and getItemViewType
    // treats it as a user text row.
    final Message message = list.get(position);

    if (message != null) {
      String time = null;
      if (message.getTime() != null) {
        Date now = Calendar.getInstance().getTime();
        // The stored time is multiplied by 1000, so it is taken as seconds and turned into
        // milliseconds.
        Date date = new Date((long) (message.getTime() * 1000d));
        // Messages at least a day old show month and day, newer ones show only the clock time. For
        // example, 30 hours ago gives 108,000,000 ms, which is at least 86,400,000, so "MMM-dd" is
        // used; 2 hours ago gives 7,200,000 ms, so "hh:mm" is used.
        if (now.getTime() - (message.getTime() * 1000d) >= (24 * 60 * 60 * 1000)) {
          time = DateUtils.formatDateTime(date, "MMM-dd");
        } else {
          time = DateUtils.formatDateTime(date, "hh:mm");
        }
      }
      switch (holder.getItemViewType()) {
        case TYPE_ADMIN_IMAGE: {
          final AdminImageHolder imageHolder = (AdminImageHolder) holder;

          // The message text is used as the image source. The cached transformed result is reused
          // through the RESULT disk strategy, and the row's progress bar is hidden once the image
          // is ready.
          Glide.with(context).load(message.getText()).bitmapTransform(new RoundedCornersTransformation(context, imageHolder.chatBorderRadius,
                  0)).diskCacheStrategy(DiskCacheStrategy.RESULT).listener(
                  new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                      // Returning false keeps Glide's own failure handling; the progress bar is
                      // left as it is.
                      return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                      imageHolder.progressBar.setVisibility(View.GONE);
                      return false;
                    }
                  }).into(imageHolder.ivImage);

          // Each bind sets a new listener, so a recycled row opens the image of the message now
          // bound to it.
          imageHolder.ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              activity.showImageThumbnail(message.getText());
            }
          });

          break;
        }
        case TYPE_ADMIN_TEXT: {
          final AdminTextHolder textHolder = (AdminTextHolder) holder;
          // LinkMovementMethod makes links inside the message text clickable.
          textHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
          textHolder.tvMessage.setText(message.getText());
          // Without a time the previous text in the time view is left unchanged.
          if (message.getTime() != null) {
            textHolder.tvTime.setText(time);
          }

          // The time label is visible only while the message view has focus; a click shows it too.
          textHolder.tvMessage.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
              textHolder.tvTime.setVisibility(isFocus ? View.VISIBLE : View.GONE);
            }
          });

          textHolder.tvMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              textHolder.tvTime.setVisibility(View.VISIBLE);
            }
          });

          break;
        }
        case TYPE_USER_TEXT: {
          final UserTextHolder textHolder = (UserTextHolder) holder;
          textHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
          textHolder.tvMessage.setText(message.getText());
          // The progress bar stays visible until the message is marked online.
          textHolder.progressBar.setVisibility(message.isOnline() ? View.GONE : View.VISIBLE);
          if (message.getTime() != null) {
            textHolder.tvTime.setText(time);
          }

          textHolder.tvMessage.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
              textHolder.tvTime.setVisibility(isFocus ? View.VISIBLE : View.GONE);
            }
          });

          textHolder.tvMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              textHolder.tvTime.setVisibility(View.VISIBLE);
            }
          });

          break;
        }
        case TYPE_USER_IMAGE: {
          final UserImageHolder imageHolder = (UserImageHolder) holder;
          // Online and offline messages run the same Glide load; the only difference is that an
          // offline load sits inside a try that discards any exception.
          imageHolder.progressBar.setVisibility(message.isOnline() ? View.GONE : View.VISIBLE);

          if (message.isOnline()) {

            Glide.with(context).load(message.getText()).bitmapTransform(new RoundedCornersTransformation(context, imageHolder.chatBorderRadius,
                    0)).diskCacheStrategy(DiskCacheStrategy.RESULT).listener(
                    new RequestListener<String, GlideDrawable>() {
                      @Override
                      public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                      }

                      @Override
                      public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        // The large spinner is hidden only when the image is ready; on failure it
                        // stays as it was.
                        imageHolder.progressBarLarge.setVisibility(View.GONE);
                        return false;
                      }
                    }).into(imageHolder.ivImage);

          } else {
            // Not yet sent; any load failure is ignored
            try {
              // Any exception thrown while starting the load is swallowed, so the row still gets
              // its click listener below.
              Glide.with(context).load(message.getText()).bitmapTransform(new RoundedCornersTransformation(context, imageHolder.chatBorderRadius,
                      0)).diskCacheStrategy(DiskCacheStrategy.RESULT).listener(
                      new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                          return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                          imageHolder.progressBarLarge.setVisibility(View.GONE);

                          return false;
                        }
                      }).into(imageHolder.ivImage);
            } catch (Exception e) {
            }
          }

          // The same tap behaviour as admin image rows: the message text is passed to the activity
          // as the image to show.
          imageHolder.ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              activity.showImageThumbnail(message.getText());
            }
          });
        }
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    Message message = list.get(position);
    // A message counts as an image if its type equals the image constant; the sender then decides
    // between admin and user, compared without case.
    if (message != null && message.getType() != null && message.getType().equals(Consts.FIREBASE_MESSAGE_IMAGE)) {
      if (Consts.ADMIN_SENDER_NAME.equalsIgnoreCase(message.getSender())) {
        return TYPE_ADMIN_IMAGE;
      } else {
        return TYPE_USER_IMAGE;
      }
    } else if (message != null && !TextUtils.isEmpty(message.getSender()) && message.getSender().equalsIgnoreCase(Consts.ADMIN_SENDER_NAME)) {
      return TYPE_ADMIN_TEXT;
    } else {
      return TYPE_USER_TEXT;
    }
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /**
   * Clears the list, copies in every element of messages and redraws all rows. A null argument
   * makes addAll throw after the list has already been cleared.
   */
  public void setMessage(ArrayList<Message> messages) {
    reset();
    list.addAll(messages);
    notifyDataSetChanged();
  }

  /**
   * Empties the list without notifying RecyclerView, so it must be followed by a notify call, as
   * setMessage does.
   */
  public void reset() {
    list.clear();
  }

  /**
   * The four holders below get their annotated fields filled by ButterKnife.bind, through the
   * matching ViewBinding classes above.
   */
  public static class AdminImageHolder extends ViewHolder {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindDimen(R.dimen.layout_chat_border_radius)
    int chatBorderRadius;

    public AdminImageHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class AdminTextHolder extends ViewHolder {

    @BindView(R.id.tv_message)
    AppCompatTextView tvMessage;

    @BindView(R.id.time)
    AppCompatTextView tvTime;

    public AdminTextHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class UserImageHolder extends ViewHolder {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.progress_bar_large)
    ProgressBar progressBarLarge;

    @BindDimen(R.dimen.layout_chat_border_radius)
    int chatBorderRadius;

    public UserImageHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class UserTextHolder extends ViewHolder {

    @BindView(R.id.tv_message)
    AppCompatTextView tvMessage;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.time)
    AppCompatTextView tvTime;

    public UserTextHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}

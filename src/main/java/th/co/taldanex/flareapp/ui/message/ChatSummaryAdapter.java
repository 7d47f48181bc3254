/*
 * Shows one row per chat conversation, newest first, and passes a row tap to the owning
 * MessageFragment. Conversations enter only through setPreviewMessage, which skips ones the list
 * already contains, re-sorts by last time and redraws every row. onBindViewHolder derives the
 * shown title, bolds unread admin messages with a marker view, and shows the timestamp as a date
 * or a clock time depending on its age. The context field is set in onCreateViewHolder and read in
 * onBindViewHolder, so binding relies on a holder having been created first.
 */
package th.co.taldanex.flareapp.ui.message;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Conversation;
import th.co.taldanex.flareapp.utils.DateUtils;

public class ChatSummaryAdapter extends RecyclerView.Adapter<ChatSummaryAdapter.ChatSummaryViewHolder> {

  /**
   * Backing list kept sorted by setPreviewMessage; each position maps directly to a row.
   */
  private final ArrayList<Conversation> conversations = new ArrayList<>();

  private MessageFragment fragment;
  private Context context;

  public ChatSummaryAdapter(MessageFragment messageFragment) {
    this.fragment = messageFragment;
  }

  @NonNull
  @Override
  public ChatSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    context = parent.getContext();

    View view = LayoutInflater
            .from(context)
            .inflate(R.layout.chat_summary_item, parent, false);

    return new ChatSummaryViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ChatSummaryViewHolder holder, int position) {
    Conversation conversation = conversations.get(position);

    if (conversation != null) {
      String chatHistoryTitle = conversation.getName();
      if (!TextUtils.isEmpty(chatHistoryTitle)) {

        holder.txtTitle.setVisibility(View.VISIBLE);
        // Conversations whose id marks category 0 get the fixed official title instead of their
        // name.
        if (isSentFromFlare(conversation)) {
          chatHistoryTitle = context.getString(R.string.flare_official);
        } else {
          try {
            // Keeps the trimmed text before the first hyphen, so "Support - Room 4" becomes
            // "Support". A name made only of hyphens splits into an empty array; the exception is
            // caught and the full name stays.
            chatHistoryTitle = chatHistoryTitle.split("-")[0].trim();
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
        holder.txtTitle.setText(chatHistoryTitle);
      } else {
        holder.txtTitle.setVisibility(View.GONE);
      }

      if (!TextUtils.isEmpty(conversation.getLastMessage())) {
        holder.txtLastMessage.setText(conversation.getLastMessage());

        // Only an unread message whose sender matches the admin name gets bold black text and the
        // marker. Every other case resets the style, color and marker, because recycled holders
        // keep the settings of earlier rows.
        if (conversation.getSender().equalsIgnoreCase(Consts.ADMIN_SENDER_NAME) && !conversation.isRead()) {
          holder.txtLastMessage.setTypeface(null, Typeface.BOLD);
          holder.txtLastMessage.setTextColor(holder.black);
          holder.newMessageNotificationView.setVisibility(View.VISIBLE);
        } else {
          holder.txtLastMessage.setTypeface(null, Typeface.NORMAL);
          holder.txtLastMessage.setTextColor(holder.textColor);
          holder.newMessageNotificationView.setVisibility(View.GONE);
        }

      } else {
        holder.txtLastMessage.setText("");
        holder.newMessageNotificationView.setVisibility(View.GONE);
      }

      // getLastTime is in seconds, so it is multiplied by 1000 to get milliseconds before
      // comparing with the current time.
      if (conversation.getLastTime() != null) {
        Date currentTime = Calendar.getInstance().getTime();
        String formattedDate;
        Date convertedDate = new Date((long) (conversation.getLastTime() * 1000));

        double period = currentTime.getTime() - (conversation.getLastTime() * 1000);

        // 86400000 ms is one day. A message from 25 hours ago shows as month-day, and one from 3
        // hours ago shows as hour:minute.
        if (period >= 86400000L) {
          formattedDate = DateUtils.formatDateTime(convertedDate, "MMM-dd");
        } else {
          formattedDate = DateUtils.formatDateTime(convertedDate, "hh:mm");
        }

        holder.txtlastUpdate.setText(formattedDate);
      } else {
        holder.txtlastUpdate.setText("");
      }

      // Copies the title, which may have been replaced or shortened above, into a local the click
      // listener can capture.
      String finalTitle = chatHistoryTitle;
      holder.conversationBackground.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          fragment.getMessageDetail(conversation.getId(), finalTitle,
                  conversation.getAdminId());
        }
      });
    }
  }

  private boolean isSentFromFlare(Conversation conversation) {
    boolean result = false;

    try {
      // Reads the second hyphen-separated part of the id as a number, so an id like "abc-0" gives
      // true. An id with no second part, or a non-numeric one, throws; the exception is caught and
      // the result stays false.
      String category_name = conversation.getId().split("-")[1].trim();
      result = Integer.valueOf(category_name) == 0;
    } catch (Exception ex) {
    }

    return result;
  }

  @Override
  public int getItemCount() {
    return conversations.size();
  }

  /**
   * Adds the conversation only if the list contains no equal one. Re-sorts only when there are at
   * least two entries, then refreshes all rows.
   */
  public void setPreviewMessage(Conversation conversation) {
    if(!conversations.contains(conversation)){
      conversations.add(conversation);
    }

    if(conversations.size() > 1){
      // Sorts by last time, largest first; equal times compare equal and a conversation without a
      // time counts as the oldest.
      Collections.sort(conversations, new Comparator<Conversation>() {
        @Override
        public int compare(Conversation o1, Conversation o2) {
          return Double.compare(o2.getLastTime() != null ? o2.getLastTime() : Double.NEGATIVE_INFINITY,
                  o1.getLastTime() != null ? o1.getLastTime() : Double.NEGATIVE_INFINITY);
        }
      });
    }

    notifyDataSetChanged();
  }

  /**
   * ButterKnife.bind fills the annotated view and color fields from itemView when the holder is
   * constructed.
   */
  public static class ChatSummaryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.card_preview_message)
    LinearLayout conversationBackground;
    @BindView(R.id.txt_title)
    AppCompatTextView txtTitle;
    @BindView(R.id.txt_last_message)
    AppCompatTextView txtLastMessage;
    @BindView(R.id.txt_last_update)
    AppCompatTextView txtlastUpdate;
    @BindView(R.id.new_message_notification_view)
    View newMessageNotificationView;

    @BindColor(R.color.text_color) int textColor;
    @BindColor(android.R.color.black) int black;

    public ChatSummaryViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

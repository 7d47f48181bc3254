/*
 * Shows one conversation's messages and lets the user send text or a cropped image. The
 * conversation id, title and admin id arrive as intent extras. The presenter loads cached
 * messages, marks the conversation read and fetches more, reporting back through updateMessage,
 * showProgressDialog and sendImageMessageToFirebase. Paging raises the presenter's limit by 20 on
 * each refresh, started by a swipe or by scrolling to the top. An image goes from the gallery or
 * camera through UCrop, then a thumbnail preview, then an upload whose result is sent as an image
 * message.
 */
package th.co.taldanex.flareapp.ui.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Message;
import th.co.taldanex.flareapp.kotlin.MaterialDialogUtils;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;
import th.co.taldanex.flareapp.ui.base.BaseDialogActivity;
import th.co.taldanex.flareapp.utils.FirebaseUtils;
import th.co.taldanex.flareapp.utils.ImageUtils;

public class MessageDetailActivity extends BaseDialogActivity implements
        MessageDetailMvpView, SwipeRefreshLayout.OnRefreshListener {

  /**
   * IMAGE_URL holds the same string ImageViewFullScreenActivity reads, so the two must stay equal.
   */
  public static final String ADMIN_ID = "adminId";
  public static final String CONVERSATION_ID = "conversationId";
  public static final String CONVERSATION_TITLE = "conversationTitle";
  public static final String IMAGE_URL = "imageUrl";
  @BindView(R.id.recycler_view_chat_detail)
  RecyclerView rvMessages;
  @BindView(R.id.edt_chat_message)
  AppcompatClearableEditText etChatMessage;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout swipeLayout;
  @BindView(R.id.iv_send)
  ImageView ivSend;
  @BindView(R.id.iv_disable_send)
  ImageView ivDisableSend;
  @BindView(R.id.iv_image_thumbnail)
  ImageView ivImageThumbnail;

  /**
   * Passed with the conversation id to every presenter.getMessages call.
   */
  @BindString(R.string.admin)
  String adminStr;

  @BindString(R.string.message_detail)
  String title;

  @BindView(R.id.iv_image_cancel)
  ImageView ivImageCancel;
  @BindView(R.id.iv_send_image)
  ImageView ivSendImage;

  private String conversationId;
  private String conversationTitle;
  /**
   * Bundle.getInt returns 0 for a missing key, so whenever extras exist this is never null.
   */
  private Integer adminId;

  @Inject
  MessageDetailPresenter presenter;

  private MessageDetailAdapter adapter;
  private LinearLayoutManager linearLayoutManager;

  /**
   * Set from the crop result in onActivityResult and read by the send button while the thumbnail
   * is shown.
   */
  private Uri resultUri;
  /**
   * Set once scroll paging starts. After that, updateMessage no longer jumps to the newest
   * message, so older messages loaded at the top stay in view.
   */
  private boolean isLoadMore = false;

  private KeyboardVisibilityEventListener keyboardVisibilityEventListener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.fragment_message_detail);

    Bundle extras = getIntent().getExtras();

    if (extras != null) {
      conversationId = extras.getString(CONVERSATION_ID);
      conversationTitle = extras.getString(CONVERSATION_TITLE);
      adminId = extras.getInt(ADMIN_ID);
    }

    // The listener field is null on a new instance, so registration happens once. It is registered
    // before bind, which is why scrollToEnd guards against null views.
    if (keyboardVisibilityEventListener == null) {
      keyboardVisibilityEventListener = new KeyboardVisibilityEventListener() {
        @Override
        public void onVisibilityChanged(boolean isOpen) {
          scrollToEnd();
        }
      };
      KeyboardVisibilityEvent.setEventListener(this, keyboardVisibilityEventListener);
    }

    ButterKnife.bind(this);
    // Injection must precede attachView, and both must come before any presenter call below.
    getActivityComponent().inject(this);
    presenter.attachView(this);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(conversationTitle);

    linearLayoutManager = new LinearLayoutManager(this);
    // Stacking from the end starts the list at the bottom, where the newest message is.
    linearLayoutManager.setStackFromEnd(true);
    rvMessages.setLayoutManager(linearLayoutManager);
    adapter = new MessageDetailAdapter(this);
    rvMessages.setAdapter(adapter);
    rvMessages.setNestedScrollingEnabled(false);

    presenter.getMessagesFromRealm(conversationId);
    presenter.setConversationRead(conversationId);

    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        int totalCount = adapter.getItemCount();
        int lastVisiblePosition = linearLayoutManager
                .findLastCompletelyVisibleItemPosition();
        // Scrolls when nothing is fully visible yet, or when exactly one item was appended while
        // the previous last item was fully visible. Example: 10 items with index 9 visible and one
        // inserted at 10 gives totalCount 11, 10 <= 10 and 9 == 9, so it scrolls. If three are
        // inserted, 12 <= 10 fails and it does not scroll.
        if (lastVisiblePosition == RecyclerView.NO_POSITION || (totalCount - 1 <= positionStart
                && lastVisiblePosition == positionStart - 1)) {
          rvMessages.scrollToPosition(positionStart);
        }
      }
    });

    rvMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Loads older messages when the first item is fully visible and the item count has reached
        // the current limit. With a limit of 40, 40 items trigger it and 35 do not.
        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                && presenter.getLimitToLast() <= adapter.getItemCount()) {
          isLoadMore = true;
          onRefresh();
        }
      }
    });

    swipeLayout.setOnRefreshListener(this);
    swipeLayout.setColorSchemeResources(R.color.colorPrimary);

    // The first refresh raises the limit from the presenter's starting value and requests the
    // first fetch.
    onRefresh();
    
    FirebaseUtils.logEvent(getApplicationContext(), FirebaseUtils.VIEW_CONVERSATION_DETAIL);
  }

  /**
   * Refetches on connectivity broadcasts, but only when a connection is present.
   */
  BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (NetworkUtils.isConnected()) {
        getMessages();
      }
    }
  };

  @Override
  public void onResume() {
    super.onResume();
    IntentFilter filter = new IntentFilter();
    filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(receiver, filter);
  }

  @Override
  public void onRefresh() {
    // The spinner appears only with a network connection; the limit still grows and the fetch is
    // still requested without one.
    if (NetworkUtils.isConnected()) {
      showProgressDialog(true);
    }

    // Each call widens the window by 20, for example from 20 to 40.
    presenter.setLimitToLast(presenter.getLimitToLast() + 20);

    getMessages();
  }

  @Override
  public void showProgressDialog(boolean show) {
    swipeLayout.setRefreshing(show);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onDestroy() {
    unregisterReceiver(receiver);
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    //Camera
    if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
      // The camera branch crops the URI held in ImageUtils.takePhotoURI, not anything from the
      // returned intent.
      UCrop.of(ImageUtils.takePhotoURI, Uri.fromFile(new File(getCacheDir(), ImageUtils.getFileName())))
              .withMaxResultSize(1080, 1080)
              .start(MessageDetailActivity.this);
    }

    // The gallery branch needs a picked URI in the result intent.
    if (requestCode == 1 && data != null && data.getData() != null) {
      UCrop.of(data.getData(), Uri.fromFile(new File(getCacheDir(), ImageUtils.getFileName())))
              .withMaxResultSize(1080, 1080)
              .start(MessageDetailActivity.this);
    }

    if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
      resultUri = UCrop.getOutput(data);

      loadImage(resultUri);
    }
  }

  @Override
  protected void setupDialogTitle() {
    progressDialog.setTitle(title);
    alertDialog.setTitle(title);
  }

  @Override
  public void updateMessage(ArrayList<Message> messages) {
    adapter.setMessage(messages);
    // Jumps to the newest message only while not paging.
    if (!isLoadMore) {
      scrollToEnd();
    }
  }

  @Override
  public void sendImageMessageToFirebase(String imageUrl) {
    // Returns the input row to text mode before sending the uploaded image address as an image
    // message.
    cancelUploadImage();

    presenter.sendMessage(adminId, conversationId, conversationTitle, Consts.USER_SENDER_NAME,
            imageUrl, Consts.FIREBASE_MESSAGE_IMAGE);
  }

  @OnTextChanged(R.id.edt_chat_message)
  public void onChatMessageTextChanged() {
    // Whitespace-only text counts as empty, so only the disabled send icon shows.
    if (TextUtils.isEmpty(etChatMessage.getText().toString().trim())) {
      ivSend.setVisibility(View.GONE);
      ivDisableSend.setVisibility(View.VISIBLE);
    } else {
      ivSend.setVisibility(View.VISIBLE);
      ivDisableSend.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.iv_send)
  public void onButtonSendClick() {
    if (!NetworkUtils.isConnected()) {
      showAlertDialog(getString(R.string.no_internet_connections));
      return;
    }

    // While a thumbnail is shown the text field is INVISIBLE, so isShown is false and the cropped
    // image is uploaded instead. The upload result comes back through sendImageMessageToFirebase.
    if (etChatMessage.isShown()) {
      presenter.sendMessage(adminId, conversationId, conversationTitle, Consts.USER_SENDER_NAME,
              etChatMessage.getText().toString(), Consts.FIREBASE_MESSAGE_TEXT);

      // Clearing the text triggers onChatMessageTextChanged, which swaps back to the disabled
      // icon.
      etChatMessage.setText("");
    } else {
      if (!StringUtils.isEmpty(resultUri.getPath()))
        presenter.uploadMessageImageToServer(resultUri);
    }

    //force scroll to end after user send message
    scrollToEnd();
  }

  @OnClick(R.id.iv_send_image)
  public void sendImageMessage() {
    // Hides the keyboard and disables sending until an image is chosen.
    KeyboardUtils.hideSoftInput(this);
    ivSend.setVisibility(View.GONE);
    ivDisableSend.setVisibility(View.VISIBLE);

    createChooseImageDialog();
  }

  private void getMessages() {
    presenter.getMessages(conversationId, adminStr);
  }

  public void scrollToEnd() {
    if (rvMessages != null && adapter != null) {
      rvMessages.smoothScrollToPosition(adapter.getItemCount());
    }
  }

  public void usingCamera(int width, int height) {
    // Width and height are unused; onActivityResult matches on request code 0.
    startActivityForResult(ImageUtils.getCameraIntent(this), 0);
  }

  public void usingGalleryFragment(int width, int height) {
    startActivityForResult(ImageUtils.getGalleryImageIntent(), 1);
  }

  private void createChooseImageDialog() {
    MaterialDialogUtils.INSTANCE
            .showMaterialListDialog(this, title, R.array.how_to_select_image,
                    which -> {
                      // which is the index into R.array.how_to_select_image: 0 picks from the
                      // gallery and 1 uses the camera. The Kotlin callback must return Unit.
                      switch (which) {
                        case 0:
                          usingGalleryFragment(1, 1);
                          break;
                        case 1:
                          usingCamera(1, 1);
                          break;
                      }
                      return Unit.INSTANCE;
                    });
  }

  @Override
  @OnClick(R.id.iv_image_cancel)
  public void cancelUploadImage() {
    // Restores text mode. It runs from the cancel icon and before each image message is sent.
    ivSend.setVisibility(View.GONE);
    ivDisableSend.setVisibility(View.VISIBLE);
    ivImageCancel.setVisibility(View.GONE);
    ivImageThumbnail.setVisibility(View.GONE);
    etChatMessage.setVisibility(View.VISIBLE);
    ivSendImage.setVisibility(View.VISIBLE);
  }

  private void changeLayoutAfterLoadImage() {
    ivImageThumbnail.setVisibility(View.VISIBLE);
    // INVISIBLE makes isShown false, which onButtonSendClick uses to choose image sending.
    etChatMessage.setVisibility(View.INVISIBLE);
    ivSend.setVisibility(View.VISIBLE);
    ivDisableSend.setVisibility(View.GONE);
    ivImageCancel.setVisibility(View.VISIBLE);
    ivSendImage.setVisibility(View.GONE);
  }

  /**
   * Opens the full-screen viewer with the address under the key it reads.
   */
  public void showImageThumbnail(String imageUrl) {
    Intent i = new Intent(this, ImageViewFullScreenActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(IMAGE_URL, imageUrl);
    i.putExtras(bundle);
    startActivity(i);
  }

  /**
   * Switches to image mode first, then Glide fits the cropped file into the thumbnail.
   */
  public void loadImage(@NonNull Uri imageUrl) {
    changeLayoutAfterLoadImage();

    Glide.with(this).load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .into(ivImageThumbnail);
  }
}

/*
 * Keeps one chat conversation in sync between the Firebase "messages" and "conversations" nodes
 * and a local Realm store, for a view that implements MessageDetailMvpView. getMessages attaches a
 * child listener to the newest messages of one conversation and copies added and changed messages
 * into Realm, while getMessagesFromRealm pushes the stored list to the view. Sending runs
 * sendMessage, then addMessageToFirebase, then updateLastConversation, which writes the message
 * and then the conversation summary both locally and remotely. Images are first uploaded by
 * uploadMessageImage, and the returned URL is handed to the view's sendImageMessageToFirebase.
 * detachView closes the shared Realm, so the Realm-using callbacks check isClosed before touching
 * it.
 */
package th.co.taldanex.flareapp.ui.message;

import android.app.Activity;
import android.net.Uri;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Conversation;
import th.co.taldanex.flareapp.data.models.Image;
import th.co.taldanex.flareapp.data.models.Message;
import th.co.taldanex.flareapp.data.models.request.FirebaseChatConversation;
import th.co.taldanex.flareapp.data.models.request.FirebaseChatMessage;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.DateUtils;
import th.co.taldanex.flareapp.utils.ImageUtils;

public class MessageDetailPresenter extends BasePresenter<MessageDetailMvpView> {

    /**
     * Child paths under the injected root reference; messages are tied to a conversation by their
     * conversationName field, not by being nested under it.
     */
    private static final String MESSAGE_CHILD = "messages";
    private static final String CONVERSATION_CHILD = "conversations";
    private static final String CONVERSATION_NAME_KEY = "conversationName";
    /**
     * Default query window for getMessages: the newest 20 messages of the conversation.
     */
    public static final int LIMIT = 20;

    /**
     * Child keys written one at a time on existing nodes: TEXT on a message, the others on a
     * conversation summary.
     */
    private static final String TEXT = "text";
    private static final String SENDER = "sender";
    private static final String LAST_MESSAGE = "lastMessage";
    private static final String LAST_TIME = "lastTime";
    private static final String READ = "read";

    private final DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private final Realm realm;
    private Activity activity;

    private DatabaseReference messageReference;
    private DatabaseReference conversationReference;
    private ChildEventListener messagesEventListener;

    /**
     * getMessages reads this field each time it builds its query, so a new value only takes effect
     * on the next getMessages call; for example, after setLimitToLast(40) the next call listens to
     * the newest 40 messages.
     */
    private int limitToLast = LIMIT;

    private Retrofit retrofit;

    /**
     * Both child references are resolved once here and reused by every later read and write.
     */
    @Inject
    MessageDetailPresenter(DataManager dataManager, Realm realm,
                           DatabaseReference databaseReference, CompositeSubscription compositeSubscription,
                           Activity activity, Retrofit retrofit) {
        this.dataManager = dataManager;
        this.compositeSubscription = compositeSubscription;
        this.realm = realm;
        this.activity = activity;
        this.retrofit = retrofit;
        this.conversationReference = databaseReference.child(CONVERSATION_CHILD);
        this.messageReference = databaseReference.child(MESSAGE_CHILD);
    }

    /**
     * Single-value reads started earlier are not removed here and may still call back afterwards,
     * which is why they check the Realm and the view first. The final Realm is never reopened, so
     * nothing can be stored locally after this.
     */
    @Override
    public void detachView() {
        if (realm != null) {
            realm.close();
        }
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        if (messagesEventListener != null) {
            messageReference.removeEventListener(messagesEventListener);
        }
        super.detachView();
    }

    public void setLimitToLast(int limitToLast) {
        this.limitToLast = limitToLast;
    }

    public int getLimitToLast() {
        return limitToLast;
    }

    /**
     * Firebase delivers onChildAdded once for each message already in the window when the listener
     * attaches, and then again for each new one.
     */
    public void getMessages(final String conversationId, final String conversationTitle) {
        // The listener of the previous window is removed, so only the latest query listens.
        if (messagesEventListener != null) {
            messageReference.removeEventListener(messagesEventListener);
        }
        messagesEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                if (getMvpView() != null){
                    getMvpView().showProgressDialog(false);
                }
                if (dataSnapshot.getValue() != null) {
                    // The snapshot key becomes the id and the query argument the conversation
                    // name; the online flag records the connection state at the moment the message
                    // arrived. Messages reach the view only through Realm, never from these
                    // callbacks.
                    Message message = dataSnapshot.getValue(Message.class);
                    message.setId(dataSnapshot.getKey());
                    message.setConversationName(conversationId);
                    message.setOnline(NetworkUtils.isConnected());
                    saveMessageToRealm(message);
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                if (getMvpView() != null){
                    getMvpView().showProgressDialog(false);
                }
                if (dataSnapshot.getValue() != null) {
                    // A changed message overwrites the stored copy under the same key, after the
                    // same id, name and online fields are filled in.
                    Message message = dataSnapshot.getValue(Message.class);
                    message.setId(dataSnapshot.getKey());
                    message.setConversationName(conversationId);
                    message.setOnline(NetworkUtils.isConnected());
                    saveMessageToRealm(message);
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                if (getMvpView() != null){
                    getMvpView().showProgressDialog(false);
                }
                // Firebase also reports a child as removed when a newer message pushes it out of
                // the limitToLast window, so the local copy is deleted only when the message no
                // longer exists remotely.
                if (dataSnapshot.getValue() != null) {
                    messageReference.child(dataSnapshot.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // A null snapshot means the message is gone remotely; the Realm check
                            // is needed because detachView may have closed it while this read was
                            // pending.
                            if (snapshot.getValue() == null && realm != null && !realm.isClosed()) {
                                dataManager.deleteMessageFromRealm(realm, snapshot.getKey());
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (getMvpView() != null){
                    getMvpView().showProgressDialog(false);
                }
            }
        };

        // Ordering by conversationName with equalTo keeps one conversation; limitToLast then keeps
        // the last entries in key order, and push() keys sort in creation order, so these are the
        // newest messages.
        messageReference.orderByChild(CONVERSATION_NAME_KEY).equalTo(conversationId)
                .limitToLast(limitToLast).addChildEventListener(messagesEventListener);
    }

    /**
     * No scheduler is applied, so the Realm query runs on the calling thread, which must be the
     * thread the injected Realm instance belongs to. On each emission the whole list goes to the
     * view before it is split into single messages.
     */
    public void getMessagesFromRealm(String conversationName) {
        if (realm != null && !realm.isClosed()) {
            compositeSubscription.add(dataManager.getMessagesFromRealm(realm, conversationName)
                    .flatMap(new Func1<ArrayList<Message>, Observable<Message>>() {
                        @Override
                        public Observable<Message> call(ArrayList<Message> messages) {
                            if (getMvpView() != null){
                                getMvpView().updateMessage(messages);
                            }
                            return Observable.from(messages);
                        }
                    })
                    .filter(new Func1<Message, Boolean>() {
                        @Override
                        public Boolean call(Message message) {
                            return message.getUserId()
                                    .equals(dataManager.getDriverId(activity.getApplicationContext()));
                        }
                    })
                    .subscribe(new Subscriber<Message>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Message message) {

                        }
                    }));
        }
    }

    /**
     * When the Realm is null or closed, the message is dropped without any error.
     */
    public void saveMessageToRealm(Message message) {
        if (realm != null && !realm.isClosed()) {
            dataManager.copyToRealmOrUpdate(realm, message);
        }
    }

    /**
     * The message carries the time from DateUtils.getCurrentTimeSeconds and the driver id as its
     * user id; type later decides whether the summary shows the text or the picture string. sender
     * and type must not be null, because updateLastConversation calls equalsIgnoreCase on both.
     */
    public void sendMessage(Integer adminId,String conversationName, String name, String sender, String text, String type) {
        final FirebaseChatMessage firebaseChatMessage = new FirebaseChatMessage();
        firebaseChatMessage.setAdminId(adminId);
        firebaseChatMessage.setConversationName(conversationName);
        firebaseChatMessage.setName(name);
        firebaseChatMessage.setSender(sender);
        firebaseChatMessage.setText(text);
        firebaseChatMessage.setTime(DateUtils.getCurrentTimeSeconds());
        firebaseChatMessage.setUserId(dataManager.getDriverId(activity.getApplicationContext()));
        firebaseChatMessage.setType(type);
        addMessageToFirebase(firebaseChatMessage);
    }

    public void addMessageToFirebase(FirebaseChatMessage firebaseChatMessage) {
        // push() creates a new unique child key; the write is not awaited, so the summary update
        // starts whether or not it succeeds.
        messageReference.push().setValue(firebaseChatMessage);
        updateLastConversation(firebaseChatMessage.getConversationName(), firebaseChatMessage);
    }

    /**
     * The local summary is saved before the remote one and keeps the raw text even for images,
     * while Firebase gets the picture string for image messages. read is only ever set to false,
     * and only when the sender matches Consts.USER_SENDER_NAME case-insensitively; otherwise the
     * local object's read is not set and the remote value is left as it is.
     */
    public void updateLastConversation(String conversationName, final FirebaseChatMessage firebaseChatMessage) {
        final Conversation conversation = new Conversation();
        conversation.setId(conversationName);
        conversation.setUserId(dataManager.getDriverId(activity.getApplicationContext()));
        conversation.setAdminId(firebaseChatMessage.getAdminId());
        conversation.setLastMessage(firebaseChatMessage.getText());
        conversation.setLastTime(firebaseChatMessage.getTime());
        conversation.setSender(firebaseChatMessage.getSender());
        conversation.setName(firebaseChatMessage.getName());
        if (firebaseChatMessage.getSender().equalsIgnoreCase(Consts.USER_SENDER_NAME)) {
            conversation.setRead(false);
        }
        saveConversationToRealm(conversation);

        // Reads the whole conversations node once, only to test whether this conversation already
        // exists.
        conversationReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChild(conversationName)) {
                    // Each field is written separately; userId, adminId and name keep their stored
                    // values.
                    conversationReference.child(conversationName)
                            .child(LAST_MESSAGE)
                            .setValue(firebaseChatMessage.getType().equalsIgnoreCase(Consts.FIREBASE_MESSAGE_IMAGE)
                                    ? activity.getString(R.string.picture) :firebaseChatMessage.getText());
                    conversationReference.child(conversationName).child(LAST_TIME)
                            .setValue(firebaseChatMessage.getTime());
                    conversationReference.child(conversationName).child(SENDER)
                            .setValue(firebaseChatMessage.getSender());
                    if (firebaseChatMessage.getSender().equalsIgnoreCase(Consts.USER_SENDER_NAME)) {
                        conversationReference.child(conversationName).child(READ)
                                .setValue(false);
                    }
                } else {
                    // A missing node is created whole with the message's sender and admin id; a
                    // message from "user" leaves it unread. Its time is taken now, not from the
                    // message.
                    FirebaseChatConversation firebaseChatConversation = new FirebaseChatConversation();
                    firebaseChatConversation.setUserId(dataManager.getDriverId(activity.getApplicationContext()));
                    firebaseChatConversation.setTime(DateUtils.getCurrentTimeSeconds());
                    firebaseChatConversation.setAdminId(firebaseChatMessage.getAdminId());
                    firebaseChatConversation.setName(firebaseChatMessage.getName());
                    firebaseChatConversation.setSender(firebaseChatMessage.getSender());
                    if (firebaseChatMessage.getType().equalsIgnoreCase(Consts.FIREBASE_MESSAGE_IMAGE)) {
                        firebaseChatConversation.setLastMessage(activity.getString(R.string.picture));
                    } else {
                        firebaseChatConversation.setLastMessage(firebaseChatMessage.getText());
                    }
                    // Any sender other than the user creates the node already read, for example a
                    // message from an admin.
                    firebaseChatConversation.setRead(!firebaseChatMessage.getSender().equalsIgnoreCase(Consts.USER_SENDER_NAME));
                    conversationReference.child(conversationName).setValue(firebaseChatConversation);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    private void saveConversationToRealm(Conversation conversation) {
        if (realm != null && !realm.isClosed()) {
            dataManager.copyToRealmOrUpdate(realm, conversation);
        }
    }

    /**
     * The upload runs on the io scheduler and its results arrive on the main thread; adding it to
     * compositeSubscription lets detachView cancel it. Success hides the progress dialog and
     * passes image.getUrl() to the view. Failure shows the detail from AppUtils.getError and tells
     * the view to cancel the upload. With no view attached, both results are ignored.
     */
    void uploadMessageImage(MultipartBody.Part imagePart) {
        if (getMvpView() != null){
            getMvpView().showProgressDialog(true);
        }
        compositeSubscription.add(dataManager.uploadImageMessage(activity, imagePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Image>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null){
                            return;
                        }
                        getMvpView().showProgressDialog(false);
                        String message = AppUtils.getError(activity, e, retrofit).getDetail();
                        getMvpView().showAlertDialog(message);
                        getMvpView().cancelUploadImage();
                    }

                    @Override
                    public void onNext(Image image) {
                        if (getMvpView() == null){
                            return;
                        }
                        getMvpView().showProgressDialog(false);
                        getMvpView().sendImageMessageToFirebase(image.getUrl());
                    }
                }));
    }

    /**
     * The part uses the form field name "message_image"; when ImageUtils returns null nothing is
     * uploaded and no progress or error is shown.
     */
    public void uploadMessageImageToServer(Uri fileUri) {
        MultipartBody.Part imagePart =
                ImageUtils.getMultipartBodyForImage(activity.getBaseContext(),
                        fileUri, "message_image");
        if (imagePart != null) {
            uploadMessageImage(imagePart);
        }
    }

    /**
     * Reads the whole messages node once and overwrites the text only if a child with this id
     * still exists, so a deleted message is not recreated by the write.
     */
    private void editImageUrlFromFirebase(final Message message, final String imageUrl) {
        messageReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChild(message.getId())) {
                    messageReference.child(message.getId()).child(TEXT).setValue(imageUrl);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Looks up the stored summary and forwards each emitted Conversation to the overload below;
     * nothing happens once the Realm is closed.
     */
    public void setConversationRead(String conversationName) {
        if (realm != null && !realm.isClosed()) {
            compositeSubscription.add(dataManager.getConversationById(realm, conversationName)
                    .subscribe(new Subscriber<Conversation>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Conversation conversation) {
                            setConversationRead(conversation);
                        }
                    }));
        }
    }

    /**
     * A conversation missing remotely is recreated from the local copy with read true. An existing
     * one is marked read only when its last sender is the admin (case-insensitive), so a summary
     * whose last message came from the user keeps its read value. getId, and getSender for
     * existing nodes, must not be null.
     */
    public void setConversationRead(final Conversation conversation) {
        conversationReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The Realm is not used below; checking it stops any Firebase write after
                // detachView has run.
                if (realm == null || realm.isClosed()) {
                    return;
                }
                if (!dataSnapshot.hasChild(conversation.getId())) {
                    final FirebaseChatConversation firebaseChatConversation = new FirebaseChatConversation();
                    firebaseChatConversation.setUserId(conversation.getUserId());
                    firebaseChatConversation.setTime(conversation.getLastTime());
                    firebaseChatConversation.setAdminId(conversation.getAdminId());
                    firebaseChatConversation.setName(conversation.getName());
                    firebaseChatConversation.setSender(conversation.getSender());
                    firebaseChatConversation.setLastMessage(conversation.getLastMessage());
                    firebaseChatConversation.setRead(true);
                    conversationReference.child(conversation.getId()).setValue(firebaseChatConversation);
                } else if (conversation.getSender().equalsIgnoreCase(Consts.ADMIN_SENDER_NAME)){
                    conversationReference.child(conversation.getId()).child(READ)
                            .setValue(true);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}

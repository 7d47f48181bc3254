/*
 * Mirrors the current driver's conversations from the Firebase "conversations" node into Realm and
 * shows Realm's copy in the message view. getConversation attaches a child listener limited to
 * children whose userId equals the driver id. Added and changed children are read as Conversation,
 * given their node key as id and upserted through DataManager, while removed children are deleted
 * by that key. getConversationFromRealm separately reads the stored list and pushes each
 * conversation for this driver to the view. detachView releases the Realm, the Firebase listener
 * and the Rx subscriptions, after which saves are skipped because the Realm is closed.
 */
package th.co.taldanex.flareapp.ui.message;

import android.app.Activity;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Conversation;
import th.co.taldanex.flareapp.ui.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageMvpView> {

    private static final String USER_ID_KEY = "userId";
    private static final String CONVERSATION_CHILD = "conversations";
    private final DataManager dataManager;
    private final Realm realm;
    /**
     * Collects the Rx subscriptions made here so detachView can end them all with one unsubscribe
     * call.
     */
    private CompositeSubscription subscription;
    private DatabaseReference conversationReference;
    private Activity activity;

    /**
     * Kept so detachView can remove it; stays null until getConversation runs.
     */
    private ChildEventListener conversationsEventListener;

    @Inject
    MessagePresenter(DataManager dataManager, Activity activity, Realm realm, CompositeSubscription compositeSubscription, DatabaseReference databaseReference) {
        this.activity = activity;
        this.dataManager = dataManager;
        this.subscription = compositeSubscription;
        this.realm = realm;
        // Resolved once here, so every listener in this presenter works on the same child of the
        // injected reference.
        conversationReference = databaseReference.child(CONVERSATION_CHILD);
    }

    @Override
    public void detachView() {
        // Closing Realm first means any Firebase callback that still arrives finds it closed, and
        // saveConversationToRealm then skips the write.
        if (realm != null){
            realm.close();
        }

        if (conversationsEventListener != null){
            conversationReference.removeEventListener(conversationsEventListener);
        }

        if (subscription != null){
            subscription.unsubscribe();
        }

        super.detachView();
    }

    public void getConversation(){
        if (getMvpView() == null) return;

        conversationsEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                // A child can arrive after the view is gone; this early return also skips saving
                // that child.
                if (getMvpView() == null) return;
                getMvpView().showProgressDialog(false);
                if (dataSnapshot.getValue() !=null) {
                    Conversation conversation = dataSnapshot.getValue(Conversation.class);
                    // The snapshot key becomes the id, the same key onChildRemoved later passes to
                    // deleteConversationFromRealm, so add, change and delete all refer to one
                    // record.
                    conversation.setId(dataSnapshot.getKey());
                    saveConversationToRealm(conversation);
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                if (dataSnapshot.getValue() !=null) {
                    if (getMvpView() == null) return;
                    getMvpView().showProgressDialog(false);
                    Conversation conversation = dataSnapshot.getValue(Conversation.class);
                    conversation.setId(dataSnapshot.getKey());
                    saveConversationToRealm(conversation);
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() !=null) {
                    // Only the key is needed here; the snapshot body is checked for a value but
                    // not read.
                    dataManager.deleteConversationFromRealm(realm, dataSnapshot.getKey());
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {}

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        };

        try {
            if (getMvpView() == null) return;
            // The query matches userId numerically against the driver id; if getDriverId returns
            // null, intValue throws, the catch below prints it and no listener is attached.
            conversationReference.orderByChild(USER_ID_KEY)
                    .equalTo(dataManager.getDriverId(activity.getApplicationContext()).intValue())
                    .addChildEventListener(conversationsEventListener);
            // This one-shot read of the whole node hides the progress dialog even when the driver
            // has no conversations, a case in which onChildAdded never fires.
            conversationReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (getMvpView() != null) {
                        getMvpView().showProgressDialog(false);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if (getMvpView() != null) {
                        getMvpView().showProgressDialog(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getConversationFromRealm(){
        if (realm == null) return;

        // DataManager emits one list, and flatMap splits it into single conversations so filter
        // and onNext work per item; for example, a list of three with two for this driver gives
        // two updateConversation calls.
        subscription.add(dataManager.getConversationFromRealm(activity.getApplicationContext(), realm)
                .flatMap(new Func1<ArrayList<Conversation>, Observable<Conversation>>() {
                    @Override
                    public Observable<Conversation> call(ArrayList<Conversation> conversations) {
                        return Observable.from(conversations);
                    }
                })
                .filter(new Func1<Conversation, Boolean>() {
                    @Override
                    public Boolean call(Conversation conversation) {
                        // The driver id is read again for each item; a conversation with a null
                        // userId throws here and the stream ends in onError.
                        return conversation.getUserId().equals(dataManager.getDriverId(activity.getApplicationContext()));
                    }
                })
                .subscribe(new Subscriber<Conversation>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) return;
                        // Errors hide the progress dialog; successful completion leaves it as it
                        // is.
                        getMvpView().showProgressDialog(false);
                    }

                    @Override
                    public void onNext(Conversation conversation) {
                        if (getMvpView() == null) return;
                        getMvpView().updateConversation(conversation);
                    }
                }));
    }

    private void saveConversationToRealm(Conversation conversation){
        // Skips the write once detachView has closed the Realm or if no Realm was injected.
        if (realm != null && !realm.isClosed())
            dataManager.copyToRealmOrUpdate(realm, conversation);
    }
}

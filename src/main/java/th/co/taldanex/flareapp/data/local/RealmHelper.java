/*
 * Wraps Realm queries as RxJava 1 Observables that emit again whenever the matching data changes,
 * and adds transactional write and delete helpers. Every read takes the caller's Realm and filters
 * out states that are not loaded before emitting anything. List queries either flatten the results
 * into single items or copy them into an ArrayList snapshot per change. Writes run inside
 * executeTransaction, which commits the whole block or cancels it if the block throws.
 */
package th.co.taldanex.flareapp.data.local;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.Car;
import th.co.taldanex.flareapp.data.models.Conversation;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.Message;
import th.co.taldanex.flareapp.data.models.PaymentHistories;
import th.co.taldanex.flareapp.data.models.request.Campaigns;

@Singleton
public class RealmHelper {

    /**
     * Inserts the object, or overwrites the stored one that has the same primary key. The method
     * opens its own transaction, so it must not be called while this realm is already in one,
     * because Realm does not allow nested transactions.
     */
    public void copyToRealmOrUpdate(Realm realm, final RealmObject object){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(object);
            }
        });
    }

    /**
     * Each change re-emits every matching row as a separate Campaigns item, with no marker between
     * rounds. A round with no matches emits nothing. Because findAll is synchronous, its results
     * are already loaded.
     */
    public Observable<Campaigns> getCampaigns(Realm realm,Integer driverId){
        return realm.where(Campaigns.class)
                .equalTo("driverId",driverId)
                .findAll()
                .asObservable()
                .filter(new Func1<RealmResults<Campaigns>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Campaigns> realmResults) {
                        return realmResults.isLoaded();
                    }
                })
                .flatMap(new Func1<RealmResults<Campaigns>, Observable<Campaigns>>() {
                    @Override
                    public Observable<Campaigns> call(RealmResults<Campaigns> results) {
                        return Observable.from(results);
                    }
                });
    }


    /**
     * Synchronous lookup by id. The campaign is emitted again on each change, skipping states
     * where it is not stored yet, unloaded or deleted.
     */
    public Observable<Campaign> getCampaign(Realm realm, Integer id) {
        // Only the first match is emitted, wrapped by just as the live managed object.
        return realm.where(Campaign.class)
                .equalTo("id",id)
                .findAll()
                .asObservable()
                .filter(new Func1<RealmResults<Campaign>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Campaign> campaigns) {
                        return !campaigns.isEmpty() && campaigns.get(0).isLoaded() && campaigns.get(0).isValid();
                    }
                })
                .flatMap(new Func1<RealmResults<Campaign>, Observable<Campaign>>() {
                    @Override
                    public Observable<Campaign> call(RealmResults<Campaign> campaigns) {
                        return Observable.just(campaigns.get(0));
                    }
                });
    }

    /**
     * findFirstAsync returns an unloaded placeholder immediately. The filter drops it until the
     * query completes, and isValid then drops the states where no row matched or the row was
     * deleted.
     */
    public Observable<Driver> getProfile(Realm realm, Integer id) {
        return realm.where(Driver.class)
                .equalTo("id",id)
                .findFirstAsync()
                .asObservable()
                .filter(new Func1<RealmObject, Boolean>() {
                    @Override
                    public Boolean call(RealmObject driver) {
                        return driver != null && driver.isLoaded() && driver.isValid();
                    }
                })
                .flatMap(new Func1<RealmObject, Observable<Driver>>() {
                    @Override
                    public Observable<Driver> call(RealmObject driver) {
                        return Observable.just((Driver)driver);
                    }
                });
    }

    /**
     * Follows the same async first-match pattern as getProfile, but is keyed by driverId and emits
     * the managed Car.
     */
    public Observable<Car> getCarImage(Realm realm, Integer driverId) {
        return realm.where(Car.class)
                .equalTo("driverId",driverId)
                .findFirstAsync()
                .asObservable()
                .filter(new Func1<RealmObject, Boolean>() {
                    @Override
                    public Boolean call(RealmObject car) {
                        return car != null && car.isLoaded() && car.isValid();
                    }
                })
                .flatMap(new Func1<RealmObject, Observable<Car>>() {
                    @Override
                    public Observable<Car> call(RealmObject car) {
                        return Observable.just((Car)car);
                    }
                });
    }

    /**
     * Like getCampaigns, each change re-emits every matching row as a separate item, and an empty
     * result emits nothing.
     */
    public Observable<PaymentHistories> getPaymentHistories(Realm realm, Integer driverId) {
        return realm.where(PaymentHistories.class)
                .equalTo("driverId",driverId)
                .findAll()
                .asObservable()
                .filter(new Func1<RealmResults<PaymentHistories>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<PaymentHistories> paymentHistories) {
                        return paymentHistories.isLoaded();
                    }
                })
                .flatMap(new Func1<RealmResults<PaymentHistories>, Observable<PaymentHistories>>() {
                    @Override
                    public Observable<PaymentHistories> call(RealmResults<PaymentHistories> paymentHistories) {
                        return Observable.from(paymentHistories);
                    }
                });
    }

    /**
     * Sorted oldest first by time. Each change emits a fresh ArrayList copy of the sorted results,
     * so a conversation with no messages yields an empty list rather than nothing. The list still
     * holds managed objects tied to this realm's thread.
     */
    public Observable<ArrayList<Message>> getMessages(Realm realm, String conversationName){
        return realm.where(Message.class)
                .equalTo("conversationName",conversationName)
                .findAllSortedAsync("time", Sort.ASCENDING)
                .asObservable()
                .filter(new Func1<RealmResults<Message>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Message> messages) {
                        return messages.isLoaded();
                    }
                })
                .flatMap(new Func1<RealmResults<Message>, Observable<ArrayList<Message>>>() {
                    @Override
                    public Observable<ArrayList<Message>> call(RealmResults<Message> messages) {
                        ArrayList<Message> messageList = new ArrayList<>();
                        messageList.addAll(messages);
                        return Observable.just(messageList);
                    }
                });
    }

    /**
     * Sorted newest lastTime first, and emits one list snapshot per change, which may be empty.
     */
    public Observable<ArrayList<Conversation>> getConversation(Realm realm, Integer userId){
        return realm.where(Conversation.class)
                .equalTo("userId",userId)
                .findAllSortedAsync("lastTime", Sort.DESCENDING)
                .asObservable()
                .filter(new Func1<RealmResults<Conversation>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Conversation> conversations) {
                        return conversations.isLoaded();
                    }
                })
                .flatMap(new Func1<RealmResults<Conversation>, Observable<ArrayList<Conversation>>>() {
                    @Override
                    public Observable<ArrayList<Conversation>> call(RealmResults<Conversation> conversations) {
                        ArrayList<Conversation> conversationList = new ArrayList<>();
                        conversationList.addAll(conversations);
                        return Observable.just(conversationList);
                    }
                });
    }

    /**
     * Narrows getConversation to conversations whose sender equals the admin sender constant and
     * whose read flag is false. An empty list means none are unread.
     */
    public Observable<ArrayList<Conversation>> getConversationUnRead(Realm realm, Integer userId){
        return realm.where(Conversation.class)
                .equalTo("userId",userId)
                .equalTo("sender",Consts.ADMIN_SENDER_NAME)
                .equalTo("read",false)
                .findAllSortedAsync("lastTime", Sort.DESCENDING)
                .asObservable()
                .filter(new Func1<RealmResults<Conversation>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Conversation> conversations) {
                        return conversations.isLoaded();
                    }
                })
                .flatMap(new Func1<RealmResults<Conversation>, Observable<ArrayList<Conversation>>>() {
                    @Override
                    public Observable<ArrayList<Conversation>> call(RealmResults<Conversation> conversations) {
                        ArrayList<Conversation> conversationList = new ArrayList<>();
                        conversationList.addAll(conversations);
                        return Observable.just(conversationList);
                    }
                });
    }

    /**
     * Uses a synchronous findFirst and filters only on isLoaded, unlike the async single-object
     * queries. If building the chain throws, the method returns null instead of an Observable, so
     * callers have to check for null.
     */
    public Observable<Conversation> getConversationById(Realm realm, String id){
        try {
            return realm.where(Conversation.class)
                    .equalTo("id", id)
                    .findFirst()
                    .asObservable()
                    .filter(new Func1<RealmObject, Boolean>() {
                        @Override
                        public Boolean call(RealmObject conversation) {
                            return conversation.isLoaded();
                        }
                    })
                    .flatMap(new Func1<RealmObject, Observable<Conversation>>() {
                        @Override
                        public Observable<Conversation> call(RealmObject conversation) {
                            return Observable.just((Conversation)conversation);
                        }
                    });
        }catch (Exception ex){
            return null;
        }
    }

    /**
     * Deletes every message with this id in one transaction, and deletes nothing if none match.
     * Observables over those messages then emit again without the deleted rows.
     */
    public void deleteMessageFromRealm(Realm realm, final String messageId){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Message.class)
                        .equalTo("id",messageId)
                        .findAll()
                        .deleteAllFromRealm();
            }
        });
    }

    /**
     * Deletes conversations with this id in one transaction. Messages linked by conversationName
     * are not touched here.
     */
    public void deleteConversationFromRealm(Realm realm, final String conversationId){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Conversation.class)
                        .equalTo("id",conversationId)
                        .findAll()
                        .deleteAllFromRealm();
            }
        });
    }
}

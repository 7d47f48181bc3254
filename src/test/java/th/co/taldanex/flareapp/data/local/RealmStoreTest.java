/*
 * Opens Realm as the app configures it and checks the stored models and RealmHelper's queries. The
 * tests cover a migration from an older store and conversation lists that emit again after each
 * write. They also cover a write on another thread that reaches a main-thread subscriber, and
 * location blocks that go from written to uploaded to deleted. Each test opens the default Realm
 * into the realm field, which tearDown closes. Other instances are opened and closed inside the
 * test itself.
 */
package th.co.taldanex.flareapp.data.local;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;

import th.co.taldanex.flareapp.data.models.Conversation;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.LocationTracking;
import th.co.taldanex.flareapp.data.models.request.Trajectory;

/**
 * The Realm stand-in as the app uses it: MyApplication's default configuration (schema 2 with
 * FlareMigration), RealmHelper's queries, and the location blocks of LocationService and
 * HomePresenter. Each test runs on a fresh files directory, so on an empty store.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmStoreTest {

    /**
     * Each RealmHelper call used here takes the Realm to work on as an argument.
     */
    private final RealmHelper helper = new RealmHelper();
    private Realm realm;

    @After
    public void tearDown() {
        // Realm instances are counted per thread, so each getDefaultInstance needs its own close,
        // and this one closes the test's instance.
        realm.close();
    }

    /**
     * A store written at schema 0 comes out of the app's configuration migrated. The
     * default Realm is opened only after the old store is written.
     */
    @Test
    public void storeOfSchema0IsMigratedWhenTheAppOpensIt() {
        // The builder's default file is the same file the default Realm opens below, which is why
        // the old rows are found there.
        DynamicRealm old = DynamicRealm.getInstance(new RealmConfiguration.Builder().schemaVersion(0).build());
        old.beginTransaction();
        RealmSchema schema = old.getSchema();
        // At schema 0, Trajectory stores longitude as "lon". The asserts below expect that value
        // under lng, and "lon" gone.
        schema.create("Trajectory").addField("lat", Double.class).addField("lon", Double.class)
                .addField("time", String.class);
        schema.create("LocationTracking").addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("driverId", Integer.class).addField("uploaded", boolean.class);
        // Driver and Campaign exist with only their keys, so the migration has to add the later
        // fields, such as the one checked below.
        schema.create("Driver").addField("id", Integer.class, FieldAttribute.PRIMARY_KEY);
        schema.create("Campaign").addField("id", Integer.class, FieldAttribute.PRIMARY_KEY);
        DynamicRealmObject point = old.createObject("Trajectory");
        point.set("lat", 13.75);
        point.set("lon", 100.5);
        DynamicRealmObject block = old.createObject("LocationTracking");
        block.set("id", "1500000000");
        block.set("driverId", 7);
        block.set("uploaded", false);
        old.commitTransaction();
        old.close();

        // Opening the default Realm runs the migration, because the file is at version 0.
        realm = Realm.getDefaultInstance();
        Trajectory trajectory = realm.where(Trajectory.class).findFirst();
        assertEquals(100.5, trajectory.getLng(), 0);
        assertEquals(13.75, trajectory.getLat(), 0);
        assertFalse(realm.getSchema().get("Trajectory").hasField("lon"));
        assertTrue(realm.getSchema().get("Driver").hasField("biketaxiLicenceImage"));
        final LocationTracking tracking = realm.where(LocationTracking.class).equalTo("id", "1500000000").findFirst();
        assertEquals(Integer.valueOf(7), tracking.getDriverId());
        // The migration adds a field that reads as null in the rows that already existed.
        assertNull(tracking.getSessionId());
        realm.executeTransaction(r -> tracking.setSessionId(42));

        // A second instance on the same thread sees the committed value.
        Realm other = Realm.getDefaultInstance();
        assertEquals(Integer.valueOf(42), other.where(LocationTracking.class).findFirst().getSessionId());
        other.close();
    }

    /** Conversations as the message presenters read them: filtered, sorted, live, deleted by id. */
    @Test
    public void conversationsAreFilteredSortedFollowedAndDeleted() {
        realm = Realm.getDefaultInstance();
        // c1 to c3 belong to user 7 and c4 to user 8. c3 is already read, and c2 comes from the
        // sender "user".
        helper.copyToRealmOrUpdate(realm, conversation("c1", 7, "admin", false, 100.0));
        helper.copyToRealmOrUpdate(realm, conversation("c2", 7, "user", false, 300.0));
        helper.copyToRealmOrUpdate(realm, conversation("c3", 7, "admin", true, 200.0));
        helper.copyToRealmOrUpdate(realm, conversation("c4", 8, "admin", false, 400.0));
        Conversation first = realm.where(Conversation.class).equalTo("id", "c1").findFirst();

        List<List<String>> all = new ArrayList<>();
        List<List<String>> unread = new ArrayList<>();
        // Subscribing emits the current list at once, and each later commit that changes it adds
        // another list.
        Subscription s1 = helper.getConversation(realm, 7).subscribe(list -> all.add(ids(list)));
        Subscription s2 = helper.getConversationUnRead(realm, 7).subscribe(list -> unread.add(ids(list)));
        // The list is sorted by lastTime, newest first (300, 200, 100), and user 8's c4 is left
        // out.
        assertEquals(asList(asList("c2", "c3", "c1")), all);
        // c2 is unread too but has the sender "user", so the unread query also filters on sender,
        // and only c1 passes.
        assertEquals(asList(asList("c1")), unread);

        // Copying c1 again updates the same row: with lastTime 500 it moves to the top, and being
        // read it leaves the unread list empty.
        helper.copyToRealmOrUpdate(realm, conversation("c1", 7, "admin", true, 500.0));
        assertEquals(asList("c1", "c2", "c3"), all.get(1));
        assertEquals(asList(), unread.get(1));
        // first was fetched before the update, and as a managed object it reads the row's current
        // value.
        assertTrue(first.isRead());

        // The deletion by id brings the third emission of the full list.
        helper.deleteConversationFromRealm(realm, "c2");
        assertEquals(asList("c1", "c3"), all.get(2));
        assertNull(realm.where(Conversation.class).equalTo("id", "c2").findFirst());
        // Only c2 is deleted; user 8's row stays.
        assertFalse(realm.where(Conversation.class).equalTo("userId", 8).findAll().isEmpty());
        s1.unsubscribe();
        s2.unsubscribe();
    }

    /** A write on another thread reaches the main thread's observers when its looper runs. */
    @Test
    public void changeFromAnotherThreadIsPostedToTheOwnerLooper() throws InterruptedException {
        realm = Realm.getDefaultInstance();
        // Both names are written with driver id 5, so the other thread's write updates this same
        // row.
        helper.copyToRealmOrUpdate(realm, driver("Somchai"));
        List<String> names = new ArrayList<>();
        helper.getProfile(realm, 5).subscribe(driver -> names.add(driver.getFirstName()));
        Thread writer = new Thread(() -> {
            Realm other = Realm.getDefaultInstance();
            new RealmHelper().copyToRealmOrUpdate(other, driver("Somsak"));
            other.close();
        });
        writer.start();
        // After join the commit is done, yet the subscriber has not seen it: the change waits for
        // the main looper.
        writer.join();
        assertEquals(asList("Somchai"), names);
        // Idling the main looper delivers Realm's change notification, and the subscriber receives
        // the new name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("Somchai", "Somsak"), names);
    }

    /** Location blocks as LocationService writes them and HomePresenter sends and clears them. */
    @Test
    public void trackingBlocksAreFilledSentAndCleared() {
        realm = Realm.getDefaultInstance();
        LocationTracking block = new LocationTracking();
        block.setId("1600000000");
        block.setDriverId(7);
        // copyToRealmOrUpdate keys on the block's id.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(block));
        realm.executeTransaction(r -> {
            Trajectory point = new Trajectory();
            point.setLat(13.7);
            point.setLng(100.5);
            // The point is added to the managed block's list inside a transaction, so it is stored
            // as part of the block.
            r.where(LocationTracking.class).equalTo("id", "1600000000").findFirst().getTrajectory().add(point);
        });

        // The pending blocks are driver 7's blocks that are not uploaded and hold at least one
        // point.
        List<LocationTracking> pending = realm.where(LocationTracking.class).equalTo("driverId", 7)
                .equalTo("uploaded", false).isNotEmpty("trajectory").findAll();
        assertEquals(1, pending.size());
        // The unmanaged copy keeps its values after the row is gone. Gson leaves out the null
        // time, so the JSON shows only lat and lng.
        LocationTracking copy = realm.copyFromRealm(pending.get(0));
        assertEquals("[{\"lat\":13.7,\"lng\":100.5}]", new Gson().toJson(copy.getTrajectory()));

        realm.executeTransaction(r -> r.where(LocationTracking.class).equalTo("id", "1600000000").findFirst().setUploaded(true));
        // pending is a live result, so the block drops out of it once it is marked uploaded,
        // without the query being run again.
        assertTrue(pending.isEmpty());
        realm.executeTransaction(r -> r.where(LocationTracking.class).equalTo("uploaded", true).findAll().deleteAllFromRealm());
        assertNull(realm.where(LocationTracking.class).findFirst());

        // The copy's point is unmanaged and Trajectory has no primary key, so copyToRealmOrUpdate
        // must throw IllegalArgumentException.
        try {
            helper.copyToRealmOrUpdate(realm, copy.getTrajectory().first());
            fail("a class without @PrimaryKey was stored with copyToRealmOrUpdate");
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Builds an unmanaged Conversation; userId, sender, read and lastTime are the fields the
     * queries above filter and sort on.
     */
    private static Conversation conversation(String id, Integer userId, String sender, boolean read, Double lastTime) {
        Conversation conversation = new Conversation();
        conversation.setId(id);
        conversation.setUserId(userId);
        conversation.setSender(sender);
        conversation.setRead(read);
        conversation.setLastTime(lastTime);
        return conversation;
    }

    /**
     * Every driver built here has id 5, so each copy updates the same row.
     */
    private static Driver driver(String firstName) {
        Driver driver = new Driver();
        driver.setId(5);
        driver.setFirstName(firstName);
        return driver;
    }

    /**
     * Reduces an emitted list to its ids in order, so the asserts compare both membership and
     * sorting.
     */
    private static List<String> ids(List<Conversation> conversations) {
        List<String> ids = new ArrayList<>();
        for (Conversation conversation : conversations) {
            ids.add(conversation.getId());
        }
        return ids;
    }
}

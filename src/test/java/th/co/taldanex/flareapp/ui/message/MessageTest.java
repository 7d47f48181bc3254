/*
 * Drives the Message tab, the chat screen and the full-screen picture viewer under Robolectric,
 * with a stub server and the Firebase Realtime Database tree reached through
 * FirebaseDatabase.getInstance(). Each test first writes conversation and message nodes into the
 * tree with conversation() and message(), then opens HomeActivity or the chat through open().
 * open() records every controller so tearDown can close them newest first. Rows are read by
 * creating and binding view holders directly through row(), not by laying out the RecyclerView.
 * tree() reads values back with a single-value listener and then drains the main looper, and
 * TestSupport.waitFor covers every change that reaches the adapter or the tree asynchronously.
 */
package th.co.taldanex.flareapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.TestSupport;
import th.co.taldanex.flareapp.ui.home.HomeActivity;

/**
 * The conversation list of the Message tab, the chat, and a chat picture full screen.
 * The admin console's side is written into the Firebase stand-in's tree as the console would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageTest {

    /**
     * Started in setUp and stopped in tearDown, after every opened activity has been destroyed.
     */
    private StubServer server;
    /**
     * Root of the database tree; setUp empties it, so each test starts from a tree holding only
     * what that test writes.
     */
    private DatabaseReference root;
    /**
     * Seconds since the epoch as a double, the unit that lastTime and a message's time are written
     * in. JUnit makes a new instance per test, so each test gets its own value; now - 60 is one
     * minute earlier and now - 3 * 86400 is three days earlier.
     */
    private final double now = System.currentTimeMillis() / 1000d;
    /**
     * Controllers of every activity opened through open(), in opening order, so tearDown can close
     * them in reverse.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        root = FirebaseDatabase.getInstance().getReference();
        // Removes every node, so no conversation or message left by an earlier test reaches the
        // list or the chat.
        root.setValue(null);
        TestSupport.signIn("somchai@example.com");
    }

    @After
    public void tearDown() {
        // Runs what clicks left posted: ButterKnife ignores clicks until its post has run.
        shadowOf(Looper.getMainLooper()).idle();
        // Closed as the user leaves them, so no listener of theirs outlives the test in the tree.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Pause, stop and destroy follow the lifecycle order; because the loop runs backwards,
            // a chat opened from the home screen is destroyed before the home screen.
            opened.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    /** A tap, once the previous tap's debounce has passed. */
    private static void click(View view) {
        // Idling before the click rather than after leaves the click's own posted work pending, so
        // callers that need its effects either wait or rely on what the click does synchronously.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A conversation the console opens: keys as Conversation reads them. */
    private void conversation(String id, int userId, int adminId, String name, String last,
                              double time, String sender, boolean read) {
        // Firebase hands the ints back as Long and lastTime as Double when they are read through
        // tree(), which is why the assertions compare with 1L and 7L and cast lastTime to Double.
        Map<String, Object> c = new HashMap<>();
        c.put("userId", userId);
        c.put("adminId", adminId);
        c.put("name", name);
        c.put("lastMessage", last);
        c.put("lastTime", time);
        c.put("sender", sender);
        c.put("read", read);
        // setValue replaces the whole node at conversations/<id>, so writing the same id again
        // overwrites it rather than merging into it.
        root.child("conversations").child(id).setValue(c);
    }

    /** A message the console pushes: keys as Message reads them. */
    private void message(String conversation, String sender, String type, String text, double time) {
        Map<String, Object> m = new HashMap<>();
        m.put("conversationName", conversation);
        m.put("text", text);
        m.put("type", type);
        m.put("sender", sender);
        m.put("time", time);
        // Every message is written for userId 1 and adminId 7, the same pair as conversation c-1
        // in the chat tests.
        m.put("userId", 1);
        m.put("adminId", 7);
        // push() creates a new key under messages; push keys sort in creation order, and
        // lastMessage() relies on that to find the newest message.
        root.child("messages").push().setValue(m);
    }

    /** A value in the tree, read as the app reads it. */
    private Object tree(String path) {
        // A one-element array lets the anonymous listener hand the value back, because a captured
        // local must be effectively final.
        Object[] value = new Object[1];
        // A single-value listener reads the node once and detaches, so nothing from this read
        // outlives the call.
        root.child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling runs the listener's callback before the method returns; without this step
        // value[0] would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the screen is fully shown
        // when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Only activities opened here are closed in tearDown.
        opened.add(controller);
        return controller.get();
    }

    /** HomeActivity with its Message tab clicked. */
    private HomeActivity openMessageTab() {
        HomeActivity home = open(HomeActivity.class, null);
        click(home.findViewById(R.id.layout_message));
        // The list view is waited for instead of read at once, because it may appear only after
        // the tab's click has been handled.
        TestSupport.waitFor("the list", () -> home.findViewById(R.id.rv_message) != null);
        return home;
    }

    /** The row the adapter makes for a position, bound as the list binds it. */
    private static View row(RecyclerView list, int position) {
        // The holder is created and bound without attaching it to the RecyclerView, so each call
        // returns a fresh view that does not depend on layout or scrolling. A row that was already
        // returned does not show changes the adapter makes later.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The chat as the list starts it: the tapped row's intent. */
    private MessageDetailActivity openChat(HomeActivity home, RecyclerView list, int position) {
        // The card's click listener starts the chat. Robolectric records the intent instead of
        // launching it, so the intent is read back and opened by hand.
        row(list, position).findViewById(R.id.card_preview_message).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), started.getComponent().getClassName());
        // The chat is opened with the exact intent the list built, so the extras it reads are the
        // ones the list supplied.
        return open(MessageDetailActivity.class, started);
    }

    /** Opens the message tab and the chat of its only conversation. */
    private MessageDetailActivity openOnlyChat() {
        HomeActivity home = openMessageTab();
        RecyclerView list = home.findViewById(R.id.rv_message);
        // Opening the chat before the conversation arrives would find no row at position 0.
        TestSupport.waitFor("the conversation", () -> count(list) == 1);
        return openChat(home, list, 0);
    }

    private static List<String> texts(RecyclerView chat) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(chat); i++) {
            View row = row(chat, i);
            // A row without a tv_message view is taken to be a picture message and is recorded as
            // "[image]".
            texts.add(row.findViewById(R.id.tv_message) != null ? text(row, R.id.tv_message) : "[image]");
        }
        return texts;
    }

    @Test
    public void listShowsTheDriversConversationsNewestFirstAndOpensOne() {
        conversation("c-1", 1, 7, "Support - 1", "Hello", now - 60, "admin", false);
        conversation("c-2", 1, 8, "Billing", "Thanks", now - 3 * 86400, "user", false);
        // c-3 belongs to userId 2, so only the two conversations of userId 1 are expected in the
        // list, with the newer c-1 first.
        conversation("c-3", 2, 7, "Support - 2", "Not yours", now, "admin", false);
        HomeActivity home = openMessageTab();
        RecyclerView list = home.findViewById(R.id.rv_message);
        TestSupport.waitFor("two conversations", () -> count(list) == 2);

        View first = row(list, 0);
        // The title is expected without the " - 1" part of the stored name, and the intent below
        // carries the same shortened title.
        assertEquals("Support", text(first, R.id.txt_title));
        assertEquals("Hello", text(first, R.id.txt_last_message));
        // A time one minute old is expected as hours and minutes, for example 14:05.
        assertTrue(text(first, R.id.txt_last_update).matches("\\d\\d:\\d\\d"));
        View second = row(list, 1);
        assertEquals("Billing", text(second, R.id.txt_title));
        assertEquals("Thanks", text(second, R.id.txt_last_message));
        // A time three days old is expected as a three-letter month and a two-digit day, for
        // example Mar-07.
        assertTrue(text(second, R.id.txt_last_update).matches("[A-Z][a-z]{2}-\\d\\d"));

        click(first.findViewById(R.id.card_preview_message));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c-1", started.getStringExtra("conversationId"));
        assertEquals("Support", started.getStringExtra("conversationTitle"));
        // adminId is taken from the conversation node, 7 for c-1; the default -1 would show that
        // the extra was missing.
        assertEquals(7, started.getIntExtra("adminId", -1));
    }

    @Test
    public void aConversationWithoutTimeOrMessageIsListedLastShownBlankAndTheListFollowsTheConsole() {
        conversation("c-1", 1, 7, "Support - 1", "Hello", now - 60, "admin", false);
        conversation("c-2", 1, 8, "New", "", now, "admin", false);
        // Removing lastTime after the write leaves c-2 with neither a time nor a last message,
        // like a conversation the console has only just opened.
        root.child("conversations/c-2/lastTime").setValue(null);
        HomeActivity home = openMessageTab();
        RecyclerView list = home.findViewById(R.id.rv_message);
        TestSupport.waitFor("two conversations", () -> count(list) == 2);
        // c-2 has no lastTime, so it is expected after c-1 even though it was written later.
        assertEquals("Support", text(row(list, 0), R.id.txt_title));
        assertEquals("New", text(row(list, 1), R.id.txt_title));

        // The first row's holder, recycled for the second.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        // Rebinding the same holder to row 1 checks that the message, the time and the unread dot
        // are each reset rather than left over from c-1.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.txt_last_message));
        assertEquals("", text(holder.itemView, R.id.txt_last_update));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.new_message_notification_view).getVisibility());

        // The console writes in the new conversation: it moves to the top.
        root.child("conversations/c-2/lastMessage").setValue("Welcome");
        // These are two separate writes, so the list may pass through a state in between; the wait
        // is on the final text only.
        root.child("conversations/c-2/lastTime").setValue(now);
        TestSupport.waitFor("the new conversation on top", () -> "Welcome".equals(text(row(list, 0), R.id.txt_last_message)));
    }

    @Test
    public void unreadDotOnlyForAnUnreadAdminMessageAndFollowsTheConsole() {
        conversation("a-1", 1, 7, "Admin unread", "New", now - 10, "admin", false);
        conversation("a-0", 1, 7, "Admin read", "Seen", now - 20, "admin", true);
        // Only a-1 is both from the admin and unread: a-0 is already read, and u-1's last message
        // came from the user.
        conversation("u-1", 1, 7, "User unread", "Mine", now - 30, "user", false);
        HomeActivity home = openMessageTab();
        RecyclerView list = home.findViewById(R.id.rv_message);
        TestSupport.waitFor("three conversations", () -> count(list) == 3);

        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.new_message_notification_view).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.new_message_notification_view).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.new_message_notification_view).getVisibility());
        // An id whose second part is 0 is a message from the company itself.
        assertEquals(home.getString(R.string.flare_official), text(row(list, 1), R.id.txt_title));

        // The console answers in the driver's last conversation: it moves to the top, unread.
        root.child("conversations/u-1/lastMessage").setValue("Answer");
        root.child("conversations/u-1/lastTime").setValue(now);
        // After three writes u-1 is newer than a-1, has an admin sender and is still unread, so
        // the dot is expected once the wait ends.
        root.child("conversations/u-1/sender").setValue("admin");
        TestSupport.waitFor("the answer on top", () -> "Answer".equals(text(row(list, 0), R.id.txt_last_message)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.new_message_notification_view).getVisibility());
        // The conversation moves rather than being added again, so the count stays at three.
        assertEquals(3, count(list));
    }

    @Test
    public void chatShowsMessagesMarksReadSendsTextAndShowsReplies() {
        conversation("c-1", 1, 7, "Support - 1", "Hello", now - 60, "admin", false);
        // Pushed out of time order: the chat orders by time.
        message("c-1", "admin", "text", "Hello", now - 60);
        message("c-1", "user", "text", "I need help", now - 120);
        MessageDetailActivity chat = openOnlyChat();
        RecyclerView messages = chat.findViewById(R.id.recycler_view_chat_detail);

        TestSupport.waitFor("the messages", () -> count(messages) == 2);
        assertEquals(List.of("I need help", "Hello"), texts(messages));
        // Opening the chat is expected to set read to true on the conversation node.
        TestSupport.waitFor("read", () -> Boolean.TRUE.equals(tree("conversations/c-1/read")));

        View send = chat.findViewById(R.id.iv_send);
        EditText input = chat.findViewById(R.id.edt_chat_message);
        assertEquals(View.GONE, send.getVisibility());
        input.setText("   ");
        // Text made only of spaces counts as empty, so the send button stays hidden until there is
        // non-blank text.
        assertEquals(View.GONE, send.getVisibility());
        input.setText("Thank you");
        assertEquals(View.VISIBLE, send.getVisibility());
        click(send);
        // The input is expected to be cleared synchronously by the click, before any database
        // write completes.
        assertEquals("", input.getText().toString());
        TestSupport.waitFor("the sent message", () -> count(messages) == 3);
        assertEquals("Thank you", texts(messages).get(2));
        TestSupport.waitFor("the summary", () -> "Thank you".equals(tree("conversations/c-1/lastMessage")));
        assertEquals("user", tree("conversations/c-1/sender"));
        // A message from the user leaves the conversation unread for the admin, the reverse of
        // what opening the chat did.
        assertEquals(Boolean.FALSE, tree("conversations/c-1/read"));
        // lastTime is expected to come from the clock at send time, in seconds, so it cannot be
        // earlier than now.
        assertTrue((Double) tree("conversations/c-1/lastTime") >= now);
        Map<?, ?> sent = lastMessage();
        assertEquals("c-1", sent.get("conversationName"));
        assertEquals("text", sent.get("type"));
        assertEquals("user", sent.get("sender"));
        assertEquals(1L, sent.get("userId"));
        assertEquals(7L, sent.get("adminId"));

        // The reply is dated an hour ahead, so it sorts after the sent message, whose time is the
        // current clock.
        message("c-1", "admin", "text", "You're welcome", now + 3600);
        TestSupport.waitFor("the reply", () -> count(messages) == 4);
        assertEquals("You're welcome", texts(messages).get(3));

        // A conversation gone from the tree is made again while the chat is open, its time under lastTime.
        root.child("conversations/c-1").setValue(null);
        input.setText("Still there?");
        click(send);
        TestSupport.waitFor("the conversation again", () -> tree("conversations/c-1") != null);
        assertEquals("Still there?", tree("conversations/c-1/lastMessage"));
        // userId is expected to be written again along with the summary, so the node that is made
        // again is complete enough for the list.
        assertEquals(1L, tree("conversations/c-1/userId"));
        assertTrue((Double) tree("conversations/c-1/lastTime") >= now);
    }

    @Test
    public void aMessageToAConversationWithoutItsNodeLeavesItUnreadForTheAdmin() {
        conversation("c-1", 1, 7, "Support - 1", "Hello", now - 60, "admin", true);
        MessageDetailActivity chat = openOnlyChat();
        // Android closes the list's screen beneath the chat; then the console removes the conversation.
        opened.remove(0).pause().stop().destroy();
        root.child("conversations/c-1").setValue(null);
        // Lets the removal's listener callbacks run before the node is checked and the message is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tree("conversations/c-1"));

        chat.<EditText>findViewById(R.id.edt_chat_message).setText("Hello?");
        click(chat.findViewById(R.id.iv_send));
        TestSupport.waitFor("the conversation again", () -> tree("conversations/c-1") != null);
        assertEquals("Hello?", tree("conversations/c-1/lastMessage"));
        assertEquals("user", tree("conversations/c-1/sender"));
        // adminId is expected to be 7, the value the chat was opened with, even though the node
        // that held it was deleted.
        assertEquals(7L, tree("conversations/c-1/adminId"));
        assertEquals(Boolean.FALSE, tree("conversations/c-1/read"));
    }

    private Map<?, ?> lastMessage() {
        Map<?, ?> all = (Map<?, ?>) tree("messages");
        String last = null;
        for (Object key : all.keySet()) {
            // A plain String comparison is enough here, because push keys sort in creation order.
            if (last == null || ((String) key).compareTo(last) > 0) {
                last = (String) key;
            }
        }
        // Callers use this only after at least one message exists; with none, all would be null.
        return (Map<?, ?>) all.get(last);
    }

    @Test
    public void chatSendsAPictureFromTheGalleryCropped() throws Exception {
        conversation("c-1", 1, 7, "Support - 1", "Hello", now - 60, "admin", true);
        MessageDetailActivity chat = openOnlyChat();
        RecyclerView messages = chat.findViewById(R.id.recycler_view_chat_detail);
        ShadowActivity shadow = shadowOf(chat);

        click(chat.findViewById(R.id.iv_send_image));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button of the picture dialog is the one expected to open the gallery.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // The gallery is started for a result, so Robolectric records it and the test answers it
        // by hand below.
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        File picked = new File(chat.getCacheDir(), "picked.png");
        TestSupport.writePicture(picked);
        // The picked file is returned as a file Uri, as a gallery would return the chosen item's
        // Uri.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestSupport.crop(chat);
        // After cropping, the picture waits as a thumbnail until send is tapped.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_image_thumbnail).getVisibility());

        click(chat.findViewById(R.id.iv_send));
        TestSupport.waitFor("the picture message", () -> count(messages) == 1);
        Map<?, ?> sent = lastMessage();
        assertEquals("image", sent.get("type"));
        // A picture message's text is expected to be an uploads URL on the stub server, with
        // message-image-1- in its file name.
        assertTrue(((String) sent.get("text")).matches("http://.*/uploads/message-image-1-.*"));
        assertEquals(View.GONE, chat.findViewById(R.id.iv_image_thumbnail).getVisibility());
        // Once the picture is sent, the thumbnail is expected to give way to the text input again.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.edt_chat_message).getVisibility());
        // The conversation summary shows the picture string resource, not the URL.
        TestSupport.waitFor("the summary", () -> chat.getString(R.string.picture).equals(tree("conversations/c-1/lastMessage")));
    }

    @Test
    public void tappingAPictureOpensItFullScreenAndExitCloses() {
        conversation("c-1", 1, 7, "Support - 1", "Picture", now - 60, "admin", false);
        message("c-1", "admin", "image", "http://example.com/admin.jpg", now - 60);
        // The admin's picture is older, so it is expected at row 0 and the user's picture at row
        // 1.
        message("c-1", "user", "image", "http://example.com/mine.jpg", now - 30);
        MessageDetailActivity chat = openOnlyChat();
        RecyclerView messages = chat.findViewById(R.id.recycler_view_chat_detail);
        TestSupport.waitFor("the pictures", () -> count(messages) == 2);

        row(messages, 0).findViewById(R.id.iv_image).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageViewFullScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://example.com/admin.jpg", started.getStringExtra("imageUrl"));

        // A finger that lands on the user's picture and scrolls the list (which cancels the touch) opens nothing.
        View mine = row(messages, 1).findViewById(R.id.iv_image);
        long t = SystemClock.uptimeMillis();
        // The arguments are down time, event time, action, x, y and meta state: a down at (1,1),
        // then a cancel at (1,40) 50 ms later, the sequence a parent sends when it takes over the
        // gesture to scroll.
        mine.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        mine.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, 1, 40, 0));
        // A cancelled touch is not a click, so no activity is started.
        assertNull(shadowOf(chat).getNextStartedActivity());
        mine.performClick();
        // A real tap on the user's own picture opens it as well, so the cancel is the only reason
        // nothing was opened above.
        assertEquals("http://example.com/mine.jpg", shadowOf(chat).getNextStartedActivity().getStringExtra("imageUrl"));

        // The intent recorded for the admin's picture is reused to open the viewer.
        ImageViewFullScreenActivity full = open(ImageViewFullScreenActivity.class, started);
        assertFalse(full.isFinishing());
        click(full.findViewById(R.id.btn_exit_image_thumbnail));
        assertTrue(full.isFinishing());
    }

    @Test
    public void chatIsInTimeOrderAndItsWindowGrowsBy20() {
        conversation("c-1", 1, 7, "Support - 1", "m64", now, "admin", true);
        for (int i = 0; i < 65; i++) {
            // 65 messages, m0 to m64, one second apart and all older than now, so m64 is the
            // newest; the senders alternate.
            message("c-1", i % 2 == 0 ? "admin" : "user", "text", "m" + i, now - 1000 + i);
        }
        MessageDetailActivity chat = openOnlyChat();
        RecyclerView messages = chat.findViewById(R.id.recycler_view_chat_detail);

        // The window size is read from the presenter instead of being assumed, so the checks hold
        // whatever its value is.
        int window = chat.presenter.getLimitToLast();
        TestSupport.waitFor("the window", () -> count(messages) == window);
        List<String> shown = texts(messages);
        // The window holds the newest messages: with a window of 25, the first shown would be m40
        // and the last m64.
        assertEquals("m" + (65 - window), shown.get(0));
        assertEquals("m64", shown.get(window - 1));

        // onRefresh is the pull-to-refresh call, which widens the window by 20.
        chat.onRefresh();
        TestSupport.waitFor("20 more", () -> count(messages) == window + 20);
        // With 65 messages and window + 20 shown, the first index is 65 - (window + 20) = 45 -
        // window; for a window of 25 that is m20.
        assertEquals("m" + (45 - window), texts(messages).get(0));

        // A new message pushes the oldest out of the chat's and Home's windows; the chat still
        // shows every message.
        message("c-1", "admin", "text", "m65", now);
        TestSupport.waitFor("the new message", () -> texts(messages).contains("m65"));
        assertEquals("m" + (45 - window), texts(messages).get(0));
        // The count grows by exactly one, so the new message is added once and no older one is
        // dropped from the chat.
        assertEquals(window + 21, count(messages));
    }

    /** The picture chooser opened from a chat carries the screen's title as its heading. */
    @Test
    public void pictureChooserShowsItsTitle() {
        conversation("c-1", 1, 7, "Support - 1", "Hello", now - 60, "admin", true);
        MessageDetailActivity chat = openOnlyChat();

        click(chat.findViewById(R.id.iv_send_image));
        // The dialog's texts are searched from its window's decor view, so every TextView in the
        // dialog counts, not only its title field.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // isShown() excludes a TextView that holds the text but is hidden.
        assertTrue(TestSupport.views(dialog, TextView.class).stream()
                .anyMatch(v -> v.isShown() && chat.getString(R.string.message_detail).equals(v.getText().toString())));
    }
}

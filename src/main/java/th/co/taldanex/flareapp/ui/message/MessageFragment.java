/*
 * Shows the list of chat conversations inside HomeActivity and opens a chosen one in
 * MessageDetailActivity. onCreateView binds the views, injects MessagePresenter and attaches this
 * fragment as its view. onActivityCreated sets up the host's toolbar and bottom bar, installs the
 * adapter, shows stored conversations from Realm and then refreshes from the network when
 * connected. The presenter reports conversations through updateConversation, which passes them to
 * the adapter, and onDestroyView detaches the presenter.
 */
package th.co.taldanex.flareapp.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;

import javax.inject.Inject;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.Conversation;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class MessageFragment extends BaseDialogFragment implements MessageMvpView {

    @Inject
    MessagePresenter presenter;

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    @BindString(R.string.message)
    String title;

    @BindString(R.string.welcome_to_flare_how_can_i_help_you)
    String welcomeMessage;

    @BindString(R.string.admin)
    String adminStr;

    private ChatSummaryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before attachView, since presenter is null until inject runs.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((HomeActivity) activity).getSupportActionBar().setTitle(title);
        ((HomeActivity) activity).setVisibleBottomBar(true);

        rvMessage.setLayoutManager(new LinearLayoutManager(activity));
        rvMessage.setHasFixedSize(true);

        // The adapter is created before the presenter calls below, because updateConversation
        // writes into it.
        adapter = new ChatSummaryAdapter(this);
        rvMessage.setAdapter(adapter);

        presenter.getConversationFromRealm();
        onRefresh();

        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.VIEW_CONVERSATION_LIST);
    }

    @Override
    protected void setupDialogTitle() {
        alertDialog.setTitle(title);
        progressDialog.setTitle(title);
    }

    /**
     * Receives a conversation's id, title and admin id and passes them to MessageDetailActivity as
     * extras under that activity's keys.
     */
    public void getMessageDetail(String conversationId, String conversationTitle, Integer adminId) {
        showProgressDialog(false);
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        Bundle bundle = new Bundle();
        // putInt unboxes adminId, so a null adminId throws.
        bundle.putString(MessageDetailActivity.CONVERSATION_ID, conversationId);
        bundle.putString(MessageDetailActivity.CONVERSATION_TITLE, conversationTitle);
        bundle.putInt(MessageDetailActivity.ADMIN_ID, adminId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        showProgressDialog(false);
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void updateConversation(Conversation conversation) {
        adapter.setPreviewMessage(conversation);
    }

    /**
     * Without a connection no request is made and only an error message is shown.
     */
    public void onRefresh() {
        if (NetworkUtils.isConnected()) {
            presenter.getConversation();
        } else {
            AppUtils.showErrorMessage(activity, getString(R.string.no_internet_connections));
        }
    }

}

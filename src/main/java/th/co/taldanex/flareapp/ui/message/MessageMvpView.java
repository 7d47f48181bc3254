/*
 * Callback contract through which the conversation list receives one conversation at a time.
 */
package th.co.taldanex.flareapp.ui.message;

import th.co.taldanex.flareapp.data.models.Conversation;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface MessageMvpView extends BaseMvpView {
    void updateConversation(Conversation conversation);
}

/*
 * View contract for the message detail screen, adding three operations to the base view: one
 * taking an image path, one taking the message list, and one cancelling an image upload.
 */
package th.co.taldanex.flareapp.ui.message;

import java.util.ArrayList;

import th.co.taldanex.flareapp.data.models.Message;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface MessageDetailMvpView extends BaseMvpView {

  void sendImageMessageToFirebase(String path);

  void updateMessage(ArrayList<Message> messages);

  void cancelUploadImage();
}

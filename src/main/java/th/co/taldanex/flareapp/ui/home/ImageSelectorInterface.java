/*
 * Contract through which a chosen image's Uri is handed to an implementer.
 */
package th.co.taldanex.flareapp.ui.home;

import android.net.Uri;

public interface ImageSelectorInterface {
    void loadImageUri(Uri uri);
}

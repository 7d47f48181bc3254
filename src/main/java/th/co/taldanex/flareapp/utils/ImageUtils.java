package th.co.taldanex.flareapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picking a picture (camera or gallery) and sending it as a multipart part.
 */
public class ImageUtils {

    /**
     * Where the last camera intent asked the camera to write its picture.
     */
    public static Uri takePhotoURI;

    public static String getFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * The camera writes into a new file in the cache, shared through the app's FileProvider.
     */
    public static Intent getCameraIntent(Activity activity) {
        File dir = new File(activity.getCacheDir(), "images");
        dir.mkdirs();
        takePhotoURI = FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", new File(dir, getFileName()));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoURI);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static Intent getGalleryImageIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    /**
     * The image behind the uri as the part partName, or null when it can't be read.
     */
    public static MultipartBody.Part getMultipartBodyForImage(Context context, Uri uri, String partName) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray());
            return MultipartBody.Part.createFormData(partName, getFileName(), body);
        } catch (IOException e) {
            return null;
        }
    }
}

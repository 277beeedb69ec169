/*
 * Receives the server's file listing, stores it on the activity and starts the first download; any
 * failed or empty response shows a retry toast and closes the dialog.
 */
package callbacks;

import android.widget.Toast;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.api.JSONExternalArray;
import com.belroTro.eBooks.mediaBooks.MediaBookActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The file list of a media book arrives: its files are downloaded one by one. */
public final class CategoriesCallback implements Callback<JSONExternalArray> {
    public final MediaBookActivity activity;

    public CategoriesCallback(MediaBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JSONExternalArray> call, Response<JSONExternalArray> response) {
        JSONExternalArray body = response.body();
        // An HTTP error, a missing body or a body without its list all go to the failure path.
        if (response.isSuccessful() && body != null && body.getModel() != null) {
            activity.items = body.getModel();
            // Downloading starts from whatever value fileIndex holds at this moment.
            activity.downloadNext();
        } else {
            // A null throwable is passed here because onFailure does not read it.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<JSONExternalArray> call, Throwable t) {
        Toast.makeText(activity, activity.getString(R.string.TryAgain), Toast.LENGTH_SHORT).show();
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}

/*
 * Handles the Retrofit reply that carries an image book's page list. A successful reply whose body
 * has a non-null model list stores that list on the activity, then calls its downloadNext. Every
 * other outcome shows the TryAgain toast and closes the activity's progress dialog if it is
 * showing.
 */
package imagebookcallbacks;

import android.widget.Toast;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.api.JSONExternalArray;
import com.belroTro.eBooks.imagesBooks.ImagesBookActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The page list of an image book arrives: its pages are downloaded one by one. */
public final class CategoriesCallback implements Callback<JSONExternalArray> {
    public final ImagesBookActivity activity;

    public CategoriesCallback(ImagesBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JSONExternalArray> call, Response<JSONExternalArray> response) {
        JSONExternalArray body = response.body();
        if (response.isSuccessful() && body != null && body.getModel() != null) {
            activity.models = body.getModel();
            activity.downloadNext();
        } else {
            // A rejected or empty reply reuses the failure path with a null Throwable, which
            // onFailure never reads.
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

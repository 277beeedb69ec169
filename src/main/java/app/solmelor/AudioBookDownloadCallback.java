/*
 * Handles the Retrofit result of one audio book request for AudioBookActivity. A successful
 * response stores the body's model on the activity. If the activity has an ad manager, it also
 * loads a full-screen ad, then calls downloadNext to keep the download sequence going. An
 * unsuccessful response or a failed call shows a toast and closes the download dialog instead, so
 * the sequence stops there.
 */
package app.solmelor;

import android.widget.Toast;

import app.ads.AdsManager;
import app.ads.FullScreenAds;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.api.JSONExternalArray;
import com.belroTro.eBooks.audioBooks.AudioBookActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AudioBookDownloadCallback implements Callback<JSONExternalArray> {

  public final AudioBookActivity activity;

  public AudioBookDownloadCallback(AudioBookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(
      Call<JSONExternalArray> call,
      Response<JSONExternalArray> response
  ) {
    if (response.isSuccessful()) {
      JSONExternalArray jsonResponse = response.body();
      // A success with an empty body still counts as success: bookModel becomes null and
      // downloadNext still runs.
      activity.bookModel = (jsonResponse != null) ? jsonResponse.getModel() : null;

      if (activity.adManager != null) {

        AdsManager.checkAdsEnabled();
        // rewardedLoading is read only after checkAdsEnabled has run.
        boolean newsp = AdsManager.rewardedLoading;
        String adUnitId = activity.getString(R.string.id_ad_fullscreen_download_complete);
        FullScreenAds.loadInterstitial(activity, newsp, adUnitId, activity);
      }

      activity.downloadNext();

    } else {
      Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
      if (activity.downloadDialog != null && activity.downloadDialog.isShowing()) {
        activity.downloadDialog.dismiss();
      }
    }
  }

  @Override
  public void onFailure(Call<JSONExternalArray> call, Throwable t) {
    // onFailure covers calls where no HTTP response arrived or the body couldn't be converted,
    // unlike the non-2xx branch above.
    Toast.makeText(activity, activity.getString(R.string.TryAgain), Toast.LENGTH_SHORT).show();
    if (activity.downloadDialog != null && activity.downloadDialog.isShowing()) {
      activity.downloadDialog.dismiss();
    }
  }
}

/*
 * Shows a star rating dialog from the main screen. A rating of 1, 2 or 3 logs its star count and
 * shows a short thank-you toast; any other value logs the 4-or-5 event and opens the app's store
 * page. Every rating change closes the dialog, and either button just closes it too.
 */
package app.ui;

import analytics.AnalyticsLogger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belroTro.eBooks.MainActivity;
import com.belroTro.eBooks.R;

import androidx.appcompat.app.AppCompatDialog;

public final class RatingDialog extends AppCompatDialog implements RatingBar.OnRatingBarChangeListener, View.OnClickListener {
    public TextView negativeButton;
    public TextView positiveButton;
    /**
     * The owning MainActivity, used for the toasts and to start the store intent.
     */
    public Context context;

    public RatingDialog(MainActivity mainActivity) {
        super(mainActivity, 0);
        this.context = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_rating_button_negative || view.getId() == R.id.dialog_rating_button_positive) {
            dismiss();
        }
    }

    @Override // androidx.appcompat.app.AppCompatDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        requestWindowFeature(1);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_rating);
        this.negativeButton = (TextView) findViewById(R.id.dialog_rating_button_negative);
        this.positiveButton = (TextView) findViewById(R.id.dialog_rating_button_positive);
        ((RatingBar) findViewById(R.id.dialog_rating_rating_bar)).setOnRatingBarChangeListener(this);
        this.positiveButton.setOnClickListener(this);
        this.negativeButton.setOnClickListener(this);
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Exact float comparisons: a rating such as 4, 5 or any half step matches none of the
        // first three and takes the else branch.
        if (ratingBar.getRating() == ((float) 1)) {
            AnalyticsLogger.logEvent("ratingDialog_star1", "ratingDialog_star1->click");
            Toast.makeText(this.context, "Thank you", 0).show();
        } else if (ratingBar.getRating() == ((float) 2)) {
            AnalyticsLogger.logEvent("ratingDialog_star2", "ratingDialog_star2->click");
            Toast.makeText(this.context, "Thank you", 0).show();
        } else if (ratingBar.getRating() == ((float) 3)) {
            AnalyticsLogger.logEvent("ratingDialog_star3", "ratingDialog_star3->click");
            Toast.makeText(this.context, "Thank you", 0).show();
        } else {
            AnalyticsLogger.logEvent("ratingDialog_star4_or_5", "ratingDialog_star4_or_5->click");
            try {
                // The store URL is built from the running package name; ActivityNotFoundException
                // is caught when no installed app can open it, and a short toast is shown instead.
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.context.getPackageName())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this.context, "Exc", 0).show();
            }
        }
        // Runs after every branch, including the caught failure, so one rating change always
        // closes the dialog.
        dismiss();
    }

    @Override
    public final void show() {
        super.show();
    }
}

/*
 * Handles the rating dialog's Rate Now button: calls HomeActivity.rateApp with the stored
 * activity, then dismisses the dialog.
 */
package app.home.listeners;

import android.content.DialogInterface;

import com.dorvidex.endlessworldquiz.activity.HomeActivity;

public class RateNowListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public RateNowListener(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        HomeActivity.rateApp(activity);
        dialog.dismiss();

    }
}

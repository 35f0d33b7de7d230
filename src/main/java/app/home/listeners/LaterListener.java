/*
 * Dismisses the rating dialog and does nothing else; the activity passed in is not kept.
 */
package app.home.listeners;

import android.content.DialogInterface;

import com.dorvidex.endlessworldquiz.activity.HomeActivity;

public class LaterListener implements DialogInterface.OnClickListener{
    public LaterListener(HomeActivity activity){
        // empty constructor
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}

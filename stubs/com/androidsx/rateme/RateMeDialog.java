// Stand-in for the RateMe library's dialog (com.androidsx.rateme), which is not served as a usable
// jar: a DialogFragment with a RatingBar preset to the default stars, a "Rate" button that opens
// the package's store page and, when an address was given, a "Feedback" button that opens an
// e-mail to it.
package com.androidsx.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RateMeDialog extends DialogFragment {
    private static final String ARG_PACKAGE = "package";
    private static final String ARG_APP_NAME = "appName";
    private static final String ARG_EMAIL = "email";
    private static final String ARG_STARS = "stars";

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder(String packageName, String appName) {
            args.putString(ARG_PACKAGE, packageName);
            args.putString(ARG_APP_NAME, appName);
        }

        public Builder enableFeedbackByEmail(String email) {
            args.putString(ARG_EMAIL, email);
            return this;
        }

        public Builder setDefaultNumberOfStars(int stars) {
            args.putInt(ARG_STARS, stars);
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /** The fragment's settings live in its arguments, so a recreated fragment keeps them. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        RatingBar ratingBar = new RatingBar(getActivity());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setRating(args.getInt(ARG_STARS, 0));
        // A RatingBar must stay wrap_content, or it draws more stars than numStars.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("Rate " + args.getString(ARG_APP_NAME))
                .setView(layout)
                .setPositiveButton("Rate", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + args.getString(ARG_PACKAGE)))));
        if (args.getString(ARG_EMAIL) != null) {
            builder.setNegativeButton("Feedback", (dialog, which) -> startActivity(new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + args.getString(ARG_EMAIL)))));
        }
        return builder.create();
    }
}

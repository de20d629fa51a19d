/*
 * Shows the contact page as a fragment. It holds a banner ad that becomes visible only after it
 * loads, a fixed ownership notice rendered through Html.fromHtml, and an OK button that opens the
 * navigation screen and closes the hosting activity.
 */
package com.belmetro.mindmeter;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContactUs_Activity extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.contactus_layout, container, false);

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);

        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(getActivity(), getResources().getString(R.string.placement_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = rootView.findViewById(R.id.adView);
        // Empties the container before adding the banner, so the banner is the only view inside
        // it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Only a successful load changes the layout; on error the container keeps the
                // visibility the layout gave it.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback
            }
        });



        TextView txtContactus = rootView.findViewById(R.id.txtContactus);
        // The text contains no tags, so Html.fromHtml mainly collapses runs of whitespace, for
        // example turning the double space after "thinking." into a single space.
        txtContactus.setText(Html.fromHtml("The App owner has prepared these questions based on lot of readings and his own thinking.  The multiple choice answers and questions are the products of the App owner. No parts of this App should be used commercially. The App owner has the full ownership of the contents. In case of any questions and claims in this regards, please reach out to the App owner at the email address and website as provided in the App play store."));

        Button btnFeedbackOk = rootView.findViewById(R.id.txtFeedbackOk);
        btnFeedbackOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(),Navigation_Activity.class);
                startActivity(intent);
                // Finishing the host after starting the navigation screen means back does not
                // return to this page.
                getActivity().finish();
            }
        });

        return rootView;
    }
}

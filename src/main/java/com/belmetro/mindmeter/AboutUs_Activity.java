/*
 * Builds the about screen as a fragment. It inflates the layout, puts a banner ad into its
 * container, fills a text view with rendered HTML prose, and wires an OK button that leaves for
 * the navigation screen. The ad listener makes the ad container visible only after a banner has
 * loaded, so a failed load leaves it with whatever visibility the layout gave it.
 */
package com.belmetro.mindmeter;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AboutUs_Activity extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.aboutus_layout, container, false);


        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(getActivity(), getResources().getString(R.string.placement_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = rootView.findViewById(R.id.adView);
        // Removes whatever the layout placed in the container, so the banner becomes its only
        // child.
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
                // Only a successful load changes the UI; the error, click and impression callbacks
                // do nothing.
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
        // Html.fromHtml treats the embedded newlines as ordinary whitespace, so the visible line
        // breaks come only from the br and p tags.
        txtContactus.setText(Html.fromHtml("<br>" +
                "<p>We are a responsible business house to serve the society. Our motto is to help the human beings to develop their inner beings & to live a happy successful life through whatever good ways, by which we can help.\n" +
                "<br><br>" +
                "<p>This mobile application is a Self-Analysis tool, which will help any human being to know about himself. By reading this questions and answering honestly & truthfully, this application will unlock the secrets of you to yourself; not to anybody. It is a fact that 99.99% people in the current world does not know exactly about them; so they tend to fail in their life miserably. The Riches who know about themselves are undoubtedly deserved to be Riches.\n" +
                "<br><br>" +
                "<p>If you want to lead a successful and happy life, it is vital that you should know about yourselves well than others & you should control your own mind and thoughts. Without self-control, successful and happy life is an impossible asks. Take control of your thoughts and your life by merely using this app\n" +
                "<br><br>" +
                "<p>We request each and every one of the users to read these questions & answer them many times so that you can enlighten yourself and your dependants too."));

        Button btnFeedbackOk = rootView.findViewById(R.id.txtFeedbackOk);
        btnFeedbackOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the navigation screen and then finishes the hosting activity, so pressing
                // back from there does not return to this page.
                Intent intent = new Intent(getActivity(),Navigation_Activity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        return rootView;
    }
}

/*
 * Shows the text held in AllitiActivity.displayText and reads it aloud with Android TextToSpeech,
 * beside a banner and native ad from whichever provider MyPreference enables. onCreate turns off
 * clicks on the play button, and initViews wires the button and launches the TTS data check.
 * onActivityResult creates the engine only when voice data passes, otherwise it opens the data
 * installer, and onInit then enables the button. Each click toggles between speaking and stopping;
 * AllitiActivity.textType picks which static text is spoken. onBackPressed stops speech, and
 * onDestroy shuts the engine down and releases the ad objects.
 */
package com.sollaro.qulixo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class SpeakendActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    private TextView textView;
    /**
     * Stays null until onActivityResult reports that voice data passed. The click handler,
     * onBackPressed and onDestroy all check for null.
     */
    TextToSpeech tts;
    private Button playButton;
    TemplateView templateView;
    com.google.android.gms.ads.AdView bannerAdView;
    private NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdContent;
    /**
     * Facebook banner, while bannerAdView holds the AdMob one. onCreate creates at most one of
     * them.
     */
    AdView bannerAd;

    // 0 while idle, 255 while speaking
    int playState = 0;

    /**
     * Same rendering as in SelectedActivity. The nativeAdContent field holds the inflated native
     * content.
     */
    private void inflateNativeAd(NativeAd nativeAd) {

        nativeAd.unregisterView();


        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeAdContent = (LinearLayout) inflater.inflate(R.layout.nativs_adsss, nativeAdLayout, false);
        // Each call appends one more inflated child to the container.
        nativeAdLayout.addView(nativeAdContent);


        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        MediaView nativeAdIcon = nativeAdContent.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdContent.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdContent.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdContent.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdContent.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdContent.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdContent.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                nativeAdContent,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    /**
     * Uses playButton without looking it up, so onCreate must find it first.
     */
    private void initViews() {

        textView = findViewById(R.id.tvt);

        // The static text is read once at creation, so later changes to it are not shown here.
        textView.setText(AllitiActivity.displayText);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setting the listener makes the button clickable before the engine is ready
                if (tts == null) {
                    return;
                }

                // Example: with playState 0, a click sets the label to "Stop", starts speech and
                // sets the state to 255. The next click sets "Play", sets the state back to 0 and
                // stops the engine.
                if (playState == 0) {
                    playButton.setText("Stop");
                    // A textType of 1 speaks AllitiActivity.speakText; any other value speaks
                    // MoritiActivity.speakText.
                    if (AllitiActivity.textType == 1) {
                        // QUEUE_FLUSH drops any speech still queued, so repeated plays replace
                        // each other instead of stacking.
                        tts.speak(AllitiActivity.speakText, TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        tts.speak(MoritiActivity.speakText, TextToSpeech.QUEUE_FLUSH, null);
                    }
                    playState = 255;
                } else {
                    playButton.setText("Play");
                    playState = 0;
                    tts.stop();
                }
            }
        });


        // The check runs as a separate activity. Its result comes back in onActivityResult, the
        // only place the engine is created.
        Intent intent = new Intent();
        intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);

        // Request code 100 must match the value tested in onActivityResult.
        startActivityForResult(intent, 100);


    }

    private void loadNativeAd() {
        // Replaces the nativeAd field. It is called only from onCreate, when the AdMob flag is off
        // and the Facebook flag is on.
        nativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());
        com.facebook.ads.NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips callbacks for any ad that is no longer the current field value.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {

            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {

                // Passing this as the listener routes the engine's readiness to onInit, which
                // enables the play button.
                tts = new TextToSpeech(this, this);
            } else {
                // tts stays null on this path, so play clicks return early while the installer
                // runs.
                Intent i = new Intent();
                i.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(i);

            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops any ongoing speech when leaving the screen by back.
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.olima__activity);

        // Looked up before initViews, which attaches its listener.
        playButton = findViewById(R.id.play);
        playButton.setClickable(false);
        templateView = findViewById(R.id.my_template);

        initViews();

        try {


            // AdMob takes priority over Facebook, so at most one banner is added.
            if (MyPreference.getAdmobStatus().equals("1")) {

                bannerAdView = new com.google.android.gms.ads.AdView(this);
                try {
                    bannerAdView.setAdUnitId(MyPreference.getAdmobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                bannerAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

                AdRequest adRequest = new AdRequest.Builder().build();

                bannerAdView.loadAd(adRequest);

                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(bannerAdView);

            } else if (MyPreference.getFacebookStatus().equals("1")) {

                try {
                    bannerAd = new com.facebook.ads.AdView(this, MyPreference.getFacebookBannerId(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(bannerAd);
                adContainer.setVisibility(View.VISIBLE);

                bannerAd.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {


            // The AdMob native ad goes into the template view; otherwise the Facebook native ad is
            // loaded into native_ad_container.
            if (MyPreference.getAdmobStatus().equals("1")) {


                templateView.setVisibility(View.VISIBLE);

                AdLoader.Builder aLoader = new AdLoader.Builder(this, MyPreference.getAdmobNativeId());

                aLoader.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable background;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();

                        templateView.setStyles(styles);

                        templateView.setNativeAd(unifiedNativeAd);
                    }
                });

                AdLoader adLoader = aLoader.build();

                adLoader.loadAd(new AdRequest.Builder().build());


            } else if (MyPreference.getFacebookStatus().equals("1")) {

                loadNativeAd();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        // shutdown releases the engine, unlike stop in onBackPressed, which only halts the current
        // speech.
        if (tts != null) {
            tts.shutdown();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * SUCCESS makes the button usable and ERROR shows an unsupported message and blocks clicks.
     * Any other status leaves the button unchanged.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            playButton.setText("Play");
            playButton.setClickable(true);
        }

        if (status == TextToSpeech.ERROR) {
            playButton.setText("Your device not supported");
            playButton.setClickable(false);
        }
    }



}

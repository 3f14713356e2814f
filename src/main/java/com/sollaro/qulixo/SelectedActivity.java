/*
 * Shows a title taken from the launching intent and two language buttons, then moves on to
 * AllitiActivity or IritaActivity, showing an interstitial first when an ad provider is enabled.
 * onCreate must run first: it reads the "name" and "upper" extras into static fields, wires the
 * buttons, creates and preloads both interstitials, and adds a banner and native ad for the first
 * enabled provider. Each button stores its language in a static field and checks the MyPreference
 * flags in a fixed priority: AdMob, then Facebook, then Irita, then none. For the two ad
 * providers, navigation happens only in the ad callbacks, when the ad closes or fails. onDestroy
 * releases the ad objects that were created.
 */
package com.sollaro.qulixo;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class SelectedActivity extends AppCompatActivity {
    /**
     * Static, so the values outlive this instance and other classes can read them. onCreate
     * overwrites name and upper only when the launching intent has extras; otherwise earlier
     * values stay. The button handlers set language before any navigation.
     */
    public static String name, upper, language;
    private TextView titleText;
    private Button englishButton;
    private Button hindiButton;
    TemplateView templateView;
    /**
     * At most one of admobBanner and facebookBanner is created in onCreate, chosen by the provider
     * flags, which is why onDestroy null-checks each.
     */
    com.google.android.gms.ads.AdView admobBanner;
    private com.facebook.ads.NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdContent;
    com.facebook.ads.AdView facebookBanner;
    /**
     * Both interstitials are created and preloaded in onCreate, and the click handlers use them
     * without further setup, so onCreate must run before any click.
     */
    com.facebook.ads.InterstitialAd facebookInterstitial;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Renders a loaded Facebook native ad into native_ad_container. It is called only from the
     * listener in loadNativeAd, after the loaded ad is confirmed to be the current nativeAd.
     */
    private void inflateNativeAd(com.facebook.ads.NativeAd nativeAd) {

        // Detaches the ad from any views it was bound to before, so the registration at the end
        // can bind it to the newly inflated content.
        nativeAd.unregisterView();


        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false so the LinearLayout itself is returned and can be added
        // explicitly. Each call appends one more child to the container.
        nativeAdContent = (LinearLayout) inflater.inflate(R.layout.nativs_adsss, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdContent);


        // Looked up across the whole activity hierarchy, which at this point includes the content
        // just added.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps exactly one options view at index 0 if the ad is rendered more than
        // once.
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
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are passed as clickable views. The other
        // views are only part of the registered container.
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
     * Binds the title and both buttons. It needs upper to be set already, so onCreate reads the
     * extras before calling it. The two click handlers differ only in the language value and the
     * MyPreference.source string, so a change to one usually belongs in both.
     */
    private void initViews() {

        titleText = findViewById(R.id.tital_txt);
        englishButton = findViewById(R.id.english);
        hindiButton = findViewById(R.id.hindi);


        titleText.setText(upper);

        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set before any branch, so it is recorded whichever route the click takes.
                language = "english";

                // AdMob wins when several flags are "1". The Facebook and Irita branches run only
                // when the flags before them are not "1".
                if (MyPreference.getAdmobStatus().equals("1")) {

                    // Shows the preloaded interstitial right away if it is ready. The listener
                    // attached next decides when to leave this screen.
                    showAdmobInterstitial();
                    admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Leaving only after the ad closes keeps the user on this screen while
                            // the interstitial is up.
                            Intent i = new Intent(SelectedActivity.this, AllitiActivity.class);
                            i.putExtra("name", name);
                            i.putExtra("upper", upper);
                            startActivity(i);
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {


                            // A failed load also navigates, so the user is not stuck here when no
                            // ad arrives.
                            Intent r = new Intent(SelectedActivity.this, AllitiActivity.class);
                            r.putExtra("name", name);
                            r.putExtra("upper", upper);
                            startActivity(r);
                            super.onAdFailedToLoad(i);
                        }


                        @Override
                        public void onAdLoaded() {

                            admobInterstitial.loadAd(new AdRequest.Builder().build());

                            // Calling show() only when isLoaded() is true avoids showing an ad
                            // that is not ready.
                            if (admobInterstitial.isLoaded())
                                admobInterstitial.show();
                            super.onAdLoaded();
                        }

                        @Override
                        public void l() {

                            super.l();
                        }
                    });
                } else if (MyPreference.getFacebookStatus().equals("1")) {


                    // Shows the preloaded Facebook interstitial if it is already valid. The
                    // listener built below handles the later dismiss or error.
                    showFacebookInterstitial();
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Leaving on dismissal mirrors onAdClosed in the AdMob branch.
                            Intent s = new Intent(SelectedActivity.this, AllitiActivity.class);
                            s.putExtra("name", name);
                            s.putExtra("upper", upper);
                            startActivity(s);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // On any load or display error, the app navigates at once so the click
                            // still leads somewhere.
                            Intent s = new Intent(SelectedActivity.this, AllitiActivity.class);
                            s.putExtra("name", name);
                            s.putExtra("upper", upper);
                            startActivity(s);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Goes back through showFacebookInterstitial, which checks the flag,
                            // the loaded state and the invalidated state again before showing.
                            showFacebookInterstitial();

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    };
                    // loadAd with the listener
                    facebookInterstitial
                            .loadAd(
                                    facebookInterstitial.buildLoadAdConfig()
                                            .withAdListener(interstitialAdListener)
                                            .build());

                } else if (MyPreference.getIritaStatus().equals("1")) {

                    // Records which button led to IritaActivity; the hindi handler stores
                    // "select_hindi". The extras are the same as on the AllitiActivity routes.
                    MyPreference.source = "select_english";
                    startActivity(new Intent(SelectedActivity.this, IritaActivity.class).putExtra("name", name).putExtra("upper", upper));

                } else {
                    // With no provider enabled, the app navigates at once with no ad.
                    Intent f = new Intent(SelectedActivity.this, AllitiActivity.class);
                    f.putExtra("name", name);
                    f.putExtra("upper", upper);
                    startActivity(f);

                }


            }
        });


        // Mirrors the english handler step for step, with language "hindi" and source
        // "select_hindi".
        hindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                language = "hindi";


                if (MyPreference.getAdmobStatus().equals("1")) {

                    showAdmobInterstitial();
                    admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent i = new Intent(SelectedActivity.this, AllitiActivity.class);
                            i.putExtra("name", name);
                            i.putExtra("upper", upper);
                            startActivity(i);
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {


                            Intent r = new Intent(SelectedActivity.this, AllitiActivity.class);
                            r.putExtra("name", name);
                            r.putExtra("upper", upper);
                            startActivity(r);
                            super.onAdFailedToLoad(i);
                        }


                        @Override
                        public void onAdLoaded() {

                            admobInterstitial.loadAd(new AdRequest.Builder().build());

                            if (admobInterstitial.isLoaded())
                                admobInterstitial.show();
                            super.onAdLoaded();
                        }

                        @Override
                        public void l() {

                            super.l();
                        }
                    });
                } else if (MyPreference.getFacebookStatus().equals("1")) {

                    showFacebookInterstitial();

                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            Intent s = new Intent(SelectedActivity.this, AllitiActivity.class);
                            s.putExtra("name", name);
                            s.putExtra("upper", upper);
                            startActivity(s);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Intent s = new Intent(SelectedActivity.this, AllitiActivity.class);
                            s.putExtra("name", name);
                            s.putExtra("upper", upper);
                            startActivity(s);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            showFacebookInterstitial();

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    };
                    // loadAd with the listener
                    facebookInterstitial
                            .loadAd(
                                    facebookInterstitial.buildLoadAdConfig()
                                            .withAdListener(interstitialAdListener)
                                            .build());

                } else if (MyPreference.getIritaStatus().equals("1")) {
                    MyPreference.source = "select_hindi";

                    startActivity(new Intent(SelectedActivity.this, IritaActivity.class).putExtra("name", name).putExtra("upper", upper));

                } else {
                    Intent f = new Intent(SelectedActivity.this, AllitiActivity.class);
                    f.putExtra("name", name);
                    f.putExtra("upper", upper);
                    startActivity(f);

                }


            }

        });

    }

    /**
     * Creates a new Facebook native ad from the configured id and replaces the nativeAd field. It
     * is called only from onCreate, when the AdMob flag is off and the Facebook flag is on.
     */
    private void loadNativeAd() {

         nativeAd = new com.facebook.ads.NativeAd(this, MyPreference.getFacebookNativeId());
        com.facebook.ads.NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the one now held in the field, such as
                // an earlier instance replaced by a later call.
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


    /**
     * Starts a load, then shows the ad only if it is loaded and not invalidated; otherwise it
     * returns without showing. Any exception is printed and swallowed, so callers never see a
     * failure.
     */
    public void showFacebookInterstitial() {

        try {
            if (MyPreference.getFacebookStatus().equals("1")) {


                facebookInterstitial.loadAd();
                if(facebookInterstitial==null){
                    return;
                }

                if (!facebookInterstitial
                        .isAdLoaded()) {
                    return;
                }

                // The ad is not shown once the SDK reports it invalidated.
                if (facebookInterstitial
                        .isAdInvalidated()) {
                    return;
                }

                facebookInterstitial.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Issues a load request, then shows the ad only when isLoaded() is true. When it is false
     * nothing is shown, and the caller relies on the listener callbacks instead. Exceptions are
     * printed and swallowed.
     */
    public void showAdmobInterstitial() {

        try {
            if (MyPreference.getAdmobStatus().equals("1")) {

                admobInterstitial.loadAd(new AdRequest.Builder().build());

                if (admobInterstitial.isLoaded())
                    admobInterstitial.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Takes a single View parameter, the signature needed for a method named in a layout's onClick
     * attribute.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Releases each ad object that exists. The null checks matter because the banners and the
     * native ad are created only under certain flags.
     */
    @Override
    protected void onDestroy() {
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }


    /**
     * The order matters: the layout must be set before any findViewById, and the extras must be
     * read before initViews puts upper into the title. The interstitials are then created and
     * preloaded, followed by one banner and one native ad from the first enabled provider.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seleated__activity);


        templateView = findViewById(R.id.my_template);

        Bundle bundle = getIntent().getExtras();

        // Without extras, the static name and upper keep whatever a previous instance stored.
        if (bundle != null) {
            name = bundle.getString("name");
            upper = bundle.getString("upper");

        }
        initViews();


        try {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(this, MyPreference.getFacebookInterstitialId());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Preloading here lets a later button press show the ad without waiting for a load.
        facebookInterstitial.loadAd();

        // The same request object is reused for the AdMob interstitial and the AdMob banner below.
        AdRequest adRequest = new AdRequest.Builder().build();


        try {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            // The ad unit id is set before loadAd, which needs it.
            admobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            admobInterstitial.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }



        try {


            // Uses the same priority as the buttons, so only one provider's banner is ever added.
            if (MyPreference.getAdmobStatus().equals("1")) {

                admobBanner = new com.google.android.gms.ads.AdView(this);
                try {
                    admobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                admobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

                admobBanner.loadAd(adRequest);

                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(admobBanner);

            } else if (MyPreference.getFacebookStatus().equals("1")) {

                try {
                    facebookBanner = new com.facebook.ads.AdView(this, MyPreference.getFacebookBannerId(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LinearLayout adContainer = findViewById(R.id.banner_container);
                // The Facebook banner is attached to the container before its load starts.
                adContainer.addView(facebookBanner);
                adContainer.setVisibility(View.VISIBLE);

                facebookBanner.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {


            // AdMob native ads render through the template view. The Facebook native ad renders
            // into native_ad_container through loadNativeAd and inflateNativeAd.
            if (MyPreference.getAdmobStatus().equals("1")) {

                templateView.setVisibility(View.VISIBLE);

                AdLoader.Builder aLoader = new AdLoader.Builder(this, MyPreference.getAdmobNativeId());

                aLoader.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener()  {
                    private ColorDrawable background;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();

                        // Styles are applied before the ad is set, so the template draws the ad
                        // with them.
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
}

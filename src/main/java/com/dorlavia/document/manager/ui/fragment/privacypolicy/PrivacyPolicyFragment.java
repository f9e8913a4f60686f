/*
 * Shows the privacy policy page in a WebView and hides the progress bar once the page has finished
 * loading. It looks up both views in onViewCreated, so the layout must contain web_view and
 * progress_bar.
 */
package com.dorlavia.document.manager.ui.fragment.privacypolicy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dorlavia.document.manager.R;

public class PrivacyPolicyFragment extends Fragment implements PrivacyPolicyMvpView {

    WebView webView;
    ProgressBar progressBar;

    /**
     * Only delegates to the superclass, with no extra setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.progress_bar);
        // The client is set before loadUrl, so onPageFinished fires for this load and the progress
        // bar is hidden.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl("https://privacypolicies.com/privacy/view/YOUR_POLICY_ID");
    }

    /**
     * Only delegates to the superclass, so visibility changes do not affect the page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}

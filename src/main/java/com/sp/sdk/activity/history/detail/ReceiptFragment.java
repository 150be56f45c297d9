/*
 * Shows one payment receipt in a WebView, with a share button. newInstance stores the record id
 * and record type as arguments. onViewCreated reads them back, builds the receipt URL from them,
 * and loads it with Authorization and lang headers taken from SPSession. The share button
 * downloads the receipt file and passes it to WebViewUtil.shareFile.
 */
package com.sp.sdk.activity.history.detail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.bean.response.Token;
import com.sp.sdk.http.ImageLoader;
import com.sp.sdk.http.UrlConstants;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.utils.LogUtil;
import com.sp.sdk.utils.ParamsBuilder;
import com.sp.sdk.utils.WebViewUtil;

import base.ActivityHost;
import base.BaseDialogFragment;
import base.CallbackObserver;

import io.reactivex.rxjava3.core.Single;

import java.io.File;

public class ReceiptFragment extends BaseDialogFragment<ActivityHost> {
    /**
     * PaymentDetailsActivity uses this tag both to add the fragment and to name its back-stack
     * entry.
     */
    public static final String FRAGMENT_TAG = "b";
    private static final String ARG_RECORD_ID = "recordId";
    private static final String ARG_RECORD_TYPE = "recordType";

    public static Fragment newInstance(long id, int recordType) {
        Fragment fragment = new ReceiptFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_RECORD_ID, id);
        args.putInt(ARG_RECORD_TYPE, recordType);
        fragment.setArguments(args);
        return fragment;
    }

    private WebView webView;
    private TextView shareView;

    @Override
    public void bindView(View view) {
        webView = view.findViewById(R.id.web_view);
        shareView = view.findViewById(R.id.share);
    }

    @Override
    public int getLayoutId() {
        return R.layout.spsdk_fragment_trans_receipt;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fragment returns early: no page is loaded and the share button
        // gets no listener.
        if (args == null) {
            return;
        }
        long id = args.getLong(ARG_RECORD_ID);
        int recordType = args.getInt(ARG_RECORD_TYPE);
        Token token = SPSession.getToken();
        WebViewUtil.setupWebView(webView);
        String url = UrlConstants.receiptUrl(recordType, id);
        LogUtil.log(url);
        webView.loadUrl(url, ParamsBuilder.builder()
                .put("Authorization", token == null ? "bearer " : token.getTokenType() + " " + token.getAccessToken())
                .put("lang", SPSession.getLocale().getCode())
                .build());
        webView.setWebChromeClient(new WebChromeClient());
        // The Single hands its emitter to ImageLoader.downloadFile, which signals the file or an
        // error. This chain has no RxSchedulers.applySchedulers step, so its threading depends on
        // how downloadFile uses the emitter. Errors go through ErrorHandlingOperator with this
        // fragment.
        shareView.setOnClickListener(v -> Single.<File>create(emitter -> ImageLoader.downloadFile(v.getContext(), UrlConstants.receiptDownloadUrl(recordType, id), emitter))
                .lift(new ErrorHandlingOperator<>(this))
                .subscribe(new CallbackObserver<>(this, file -> WebViewUtil.shareFile(v.getContext(), file))));
    }
}

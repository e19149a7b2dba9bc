/*
 * Retry action for LoadingView: when a load listener is set, it shows the progress view, hides the
 * error view and starts the load again; otherwise the tap does nothing.
 */
package com.galnovel.publicutils.views;

import android.view.View;

class LoadingRetryClickListener implements View.OnClickListener {
    final LoadingView loadingView;
    private final View progressView;
    private final View errorView;

    LoadingRetryClickListener(LoadingView loadingView, View progressView, View errorView) {
        this.loadingView = loadingView;
        this.progressView = progressView;
        this.errorView = errorView;
    }

    @Override
    public void onClick(View v) {
        if (null != loadingView.loadListener) {
            progressView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loadingView.loadListener.loadAction();
        }
    }
}

package com.greedygame.core.adview.interfaces;

import com.greedygame.core.adview.modals.AdRequestErrors;

/**
 * Stand-in for the GreedyGame banner callback (an ad service, not rebuilt here).
 */
public interface AdLoadCallback {
    void onReadyForRefresh();

    void onUiiClosed();

    void onUiiOpened();

    void onAdLoadFailed(AdRequestErrors error);

    void onAdLoaded();
}

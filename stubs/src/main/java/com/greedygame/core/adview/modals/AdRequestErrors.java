package com.greedygame.core.adview.modals;

/**
 * Stand-in for the GreedyGame load error (an ad service, not rebuilt here); the blank ads of the
 * stand-in never fail, so it has no values.
 */
public enum AdRequestErrors {
}

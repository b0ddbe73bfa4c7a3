/*
 * Chains ad attempts over a list of flows. Each attempt gets one of these callbacks. On failure it
 * asks the helper to try the next flow, and it reports failure to the caller's listener only after
 * the last flow has failed. Load, open and click events pass straight through to the listener when
 * one is set.
 */
package com.evvatra;

import java.util.List;

class AdFlowCallback extends AdCallback{
        final InnerHelper helper;
        final AdCallback listener;
        final int index;
        final int total;
        final List flows;
        final AdParams config;

        AdFlowCallback(InnerHelper helper,AdCallback listener, int index, int total, List flows, AdParams config) {
            this.helper=helper;
            this.listener = listener;
            this.index = index;
            this.total = total;
            this.flows = flows;
            this.config = config;
        }

        @Override
        public void onFailed(int code,String msg) {
            // Example with total 3: a failure at index 0 or 1 moves on to the next flow, while a
            // failure at index 2 goes to the listener.
            if (index < (total - 1)) {
                helper.showAdAt(flows,index + 1, config);
            } else {
                if (listener != null) {
                    listener.onFailed(code,msg);
                }
            }
        }

        @Override
        public <T> void onLoaded(T ad) {
            if (listener != null) {
                listener.onLoaded(ad);
            }
        }

        @Override
        public <T> void onOpened(T ad) {
            if (listener != null) {
                listener.onOpened(ad);
            }
        }

        @Override
        public <T> void onClicked(T ad) {
            if (listener != null) {
                listener.onClicked(ad);
            }
        }
    }

/*
 * Collects the settings of one newbie guide through a Builder and starts it. show() passes the
 * label, show limit, always-show flag, pages and listener to a new Controller, calls its show()
 * and returns it so the caller can remove the guide. A Controller is returned even when it decides
 * to show nothing.
 */
package com.pelsavel.friendstochat.view.Guide;

import android.app.Activity;

import com.pelsavel.friendstochat.view.Guide.core.Controller;
import com.pelsavel.friendstochat.view.Guide.listener.OnGuideChangedListener;
import com.pelsavel.friendstochat.view.Guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the newbie guide: NewbieGuide.with(activity)...show().
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String label;
        /**
         * By default a label's guide appears once; the Controller stores the count per label.
         */
        private int showCounts = 1;
        private boolean alwaysShow = false;
        private final List<GuidePage> guidePages = new ArrayList<>();
        private OnGuideChangedListener onGuideChangedListener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Key under which the number of showings is kept. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /** How many times the guide of this label is shown at most. */
        public Builder setShowCounts(int showCounts) {
            this.showCounts = showCounts;
            return this;
        }

        /** Show every time, whatever the count says. */
        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            guidePages.add(page);
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            this.onGuideChangedListener = listener;
            return this;
        }

        public Controller show() {
            // The page list is passed without copying, so pages added to this builder later still
            // reach the running guide.
            Controller controller = new Controller(activity, label, showCounts, alwaysShow, guidePages, onGuideChangedListener);
            controller.show();
            return controller;
        }
    }
}

package com.elledor.webtv.commonlib.entity.act;

import java.util.List;

/**
 * One field of an activity's sign-up form: its type (radio, select, checkbox, input, textarea, image, datetime,
 * image_works), its definition and its options.
 */
public class ActivityViewBean {
    public String typeName;
    public ActivityView activityView;
    public List<ActivityViewOptionBean> viewOptions;

    public String getTypeName() {
        return typeName;
    }

    public ActivityView getActivityView() {
        return activityView;
    }

    public List<ActivityViewOptionBean> getViewOptions() {
        return viewOptions;
    }

    /**
     * Definition of one form field, with its label, required and shown flags, and a description.
     */
    public static class ActivityView {
        public int id;
        /**
         * An Integer, so it is null when absent, while the primitive isShow falls back to 0.
         */
        public Integer isRequired;
        public String viewText;
        public int isShow;
        public String description;

        public int getId() {
            return id;
        }

        public Integer getIsRequired() {
            return isRequired;
        }

        public String getViewText() {
            return viewText;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getDescription() {
            return description;
        }
    }
}

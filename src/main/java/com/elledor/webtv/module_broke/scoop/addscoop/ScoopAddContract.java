package com.elledor.webtv.module_broke.scoop.addscoop;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

import java.io.File;
import java.util.List;

/**
 * View and presenter roles of the three add-scoop screens (picture, audio, video).
 */
public interface ScoopAddContract {

    /**
     * onUploadProgress gets the fraction of files done, from above 0 up to 1; after one of two
     * files it is 0.5.
     */
    interface ScoopAddView {
        void showSubmitSuccess(String tip);

        void showSubmitError(String errMsg);

        void onUploadProgress(float progress);

        void resetSubmit();

        void setUpToken(UpTokenBean bean);
    }

    /**
     * The token and prefix from setUpToken are what commitScoop needs, so getUpToken has to answer
     * first.
     */
    interface ScoopAddPresenter {
        void getUpToken();

        /** A picture scoop: the local image paths are uploaded first. */
        void commitScoop(String isAnonymous, String title, String content, String type, String author, String plateId,
                         String userName, String headIcon, String reserved, String contact, String address,
                         List<String> images, int privacy, String upToken, String prefix);

        /** A video (or audio) scoop: the file and its cover, when given, are uploaded first. */
        void commitScoop(String isAnonymous, String title, String content, String type, String author, String plateId,
                         String userName, String headIcon, String reserved, String contact, String address,
                         File media, String coverPath, int privacy, String upToken, String prefix);
    }
}

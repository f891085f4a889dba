/*
 * Declares the roles of the type list. The view requests the types for a site, the model loads
 * them, and the presenter passes the list or an error message back to the view.
 */
package com.elledor.module_home.city.bestone.ontype;

import com.elledor.webtv.commonlib.entity.home.BestoneItemTypeBean;

import java.util.List;

public interface BestoneTypeContract {
    interface BestoneTypeView {
        void showTypes(List<BestoneItemTypeBean> data);

        void showError(String message);
    }

    interface BestoneTypePresenter {
        void requestTypes(String siteId);

        void showTypes(List<BestoneItemTypeBean> data);

        void showError(String message);
    }

    interface BestoneTypeModel {
        void loadTypes(String siteId);
    }
}

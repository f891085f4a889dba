package com.elledor.webtv.commonlib.entity.home;

import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * One row of the home gather list (app/polNews): a news item, opened through ItemSkipUtils by its type, and the
 * source it is shown with.
 */
public class GatherBean extends GlobalNewsBean {
    /**
     * The only field added to GlobalNewsBean; the type and everything else come from the parent.
     */
    public String source;

    public String getSource() {
        return source;
    }
}

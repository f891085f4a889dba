// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshFooter: the 1.x name of the served 2.0.5 RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}

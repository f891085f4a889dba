// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshHeader: the 1.x name of the served 2.0.5 RefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}

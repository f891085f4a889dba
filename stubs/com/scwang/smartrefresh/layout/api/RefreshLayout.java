// Stand-in for SmartRefreshLayout 1.1.0 api.RefreshLayout: the 1.x name of the served 2.0.5 RefreshLayout (same members).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}

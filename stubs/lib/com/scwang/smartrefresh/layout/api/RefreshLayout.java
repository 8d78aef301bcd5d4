// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this app; it holds only the members the app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout, as handed to {@link com.scwang.smartrefresh.layout.listener.OnRefreshListener}.
 */
public interface RefreshLayout {
}

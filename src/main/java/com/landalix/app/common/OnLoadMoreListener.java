/*
 * Callback that LoadingView invokes to fetch another page; report the result through onLoadFinish.
 */
package com.landalix.app.common;

public interface OnLoadMoreListener {

    void onLoadMoreRequested();
}

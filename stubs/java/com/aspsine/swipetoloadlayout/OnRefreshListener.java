// Stand-in for the SwipeToLoadLayout library, which no registry serves: the callback a
// SwipeToLoadLayout calls when a refresh starts.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

// Stand-in for bannerview (com.qinanyu.bannerview.listener.OnItemClickListener): told which banner page was tapped.
package com.qinanyu.bannerview.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}

// Stand-in for bannerview (com.qinanyu.bannerview.holder.SimpleHolder): builds and fills the view of one banner page.
package com.qinanyu.bannerview.holder;

import android.content.Context;
import android.view.View;

public interface SimpleHolder<T> {

    View createItemView(Context context);

    void bindData(Context context, int position, T data);
}

// Stand-in for bannerview (com.qinanyu.bannerview.holder.SimpleHolderCreator): makes a new SimpleHolder for each banner page.
package com.qinanyu.bannerview.holder;

public interface SimpleHolderCreator<Holder> {

    Holder createHolder();
}

/*
 * Forwards the activity's request to mark system messages read to a CircleMessageModel that the
 * presenter creates itself.
 */
package com.elledor.webtv.module_circle.circle.msg;

public class CircleMessagePresenter implements CircleMessageContract.CircleMessagePresenter{
    public final CircleMessageContract.CirclMessageView view;
    public final CircleMessageModel model;

    public CircleMessagePresenter(CircleMessageContract.CirclMessageView view){
        this.view = view;
        this.model = new CircleMessageModel();
    }
    @Override
    public void markSystemMessagesRead() {
        model.markSystemMessagesRead();
    }
}

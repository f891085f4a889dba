// Stand-in for LeanCloud: told when a save has finished (e is null on success).
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}

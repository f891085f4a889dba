/*
 * Holds one selectable order kind, and every field has a setter. checked starts false, so an
 * option stays unticked until setChecked(true) is called on it.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;

/**
 * A kind of order the user can pick.
 */
public class PracticeOrderOptionBean implements Serializable {

    public String id;
    public String name;
    public boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

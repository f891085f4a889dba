/*
 * Holds one tickable service type with read-write id, name and checked. checked starts false for
 * each new instance, so a tag stays unticked until setChecked(true) is called, and nothing here
 * resets it.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;

/**
 * A service type a volunteer can tick when signing up.
 */
public class PracticeSignTagBean implements Serializable {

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

/*
 * Holds a topic plate's id and name, read through getters and serializable as plain values.
 */
package com.elledor.webtv.commonlib.entity.broke;

import java.io.Serializable;

/**
 * A scoop topic (plate).
 */
public class ScoopTopicBean implements Serializable {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

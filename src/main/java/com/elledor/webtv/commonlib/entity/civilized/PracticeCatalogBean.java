/*
 * Pairs a catalog's id with its display name; both are Strings, and the class offers only getters.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;

/**
 * A news catalog of a street.
 */
public class PracticeCatalogBean implements Serializable {

    public String catalogId;
    public String catalogName;

    public String getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }
}

/*
 * Four style values; NORMAL has ordinal 0 and QIXIA ordinal 3, so reordering them changes
 * ordinals.
 */
package com.elledor.webtv.commonlib.constant;

public enum HomeStyle {
    NORMAL,
    TAIAN,
    HELAN,
    QIXIA
}

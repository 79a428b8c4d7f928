/*
 * Stand-in for zloading's Z_TYPE (not served here): the kinds of loading animation.
 */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    /**
     * Only one kind here; zloading's enum has many.
     */
    LEAF_ROTATE
}

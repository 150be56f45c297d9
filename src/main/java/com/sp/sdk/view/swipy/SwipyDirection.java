/*
 * Which end of the list a pull-to-refresh started from: top or bottom.
 */
package com.sp.sdk.view.swipy;

public enum SwipyDirection {
    TOP,
    BOTTOM
}

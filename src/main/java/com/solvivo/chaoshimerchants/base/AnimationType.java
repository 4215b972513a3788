/*
 * Enum of five animation kinds: alpha, scale, and slides in from three edges.
 */
package com.solvivo.chaoshimerchants.base;

public enum AnimationType {
    ALPHA,
    SCALE,
    SLIDE_FROM_BOTTOM,
    SLIDE_FROM_LEFT,
    SLIDE_FROM_RIGHT
}

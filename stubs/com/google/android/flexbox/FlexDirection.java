// Stand-in for the flexbox-layout library (com.google.android.flexbox), written from the app's calls.
package com.google.android.flexbox;

/** Main axis of a flex container; this stand-in lays out rows only. */
public @interface FlexDirection {
    int ROW = 0;
}

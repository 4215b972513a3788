// Stand-in for the flexbox-layout library (com.google.android.flexbox), written from the app's calls.
package com.google.android.flexbox;

/** Whether items that don't fit the line go on to a new line. */
public @interface FlexWrap {
    int WRAP = 1;
}

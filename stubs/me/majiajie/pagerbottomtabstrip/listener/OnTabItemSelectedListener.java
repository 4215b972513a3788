// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip), written from the app's calls.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /** A new item was selected; old is the one before (-1 when none). */
    void onSelected(int index, int old);

    /** The selected item was tapped again. */
    void onRepeat(int index);
}

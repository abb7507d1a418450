// Stand-in for com.nikhilpanju.recyclerviewenhanced.OnActivityTouchListener (RecyclerView-Enhanced): the
// activity hands its touches to it so that an open row closes on a touch outside the list.
package com.nikhilpanju.recyclerviewenhanced;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}

// Small stand-in for the RangeSeekBar library (package com.jaygoo.widget), written for this project.
// It is not the library's code; it covers only what the app calls.
package com.jaygoo.widget;

/** Told when a RangeSeekBar's values change and when a thumb is pressed or released. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}

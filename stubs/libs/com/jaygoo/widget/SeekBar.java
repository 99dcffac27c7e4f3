// Small stand-in for the RangeSeekBar library (package com.jaygoo.widget), written for this project.
// It is not the library's code; it covers only what the app calls.
package com.jaygoo.widget;

/** One thumb of a RangeSeekBar: its value and the text shown above it. */
public class SeekBar {
    private final RangeSeekBar owner;
    float value;
    String indicatorText = "";

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText == null ? "" : indicatorText;
        owner.invalidate();
    }
}

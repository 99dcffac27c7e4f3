// Small stand-in for the Sharp SVG library (package com.pixplicity.sharp), written for this project.
// It is not the library's code; it covers only what the app calls, and hands the parsing and
// drawing to AndroidSVG (com.caverock:androidsvg).
package com.pixplicity.sharp;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/** An SVG document, parsed from a string, that can be shown in an ImageView. */
public class Sharp {

    private final SVG svg;

    private Sharp(SVG svg) {
        this.svg = svg;
    }

    public static Sharp loadString(String svgText) {
        try {
            return new Sharp(SVG.getFromString(svgText));
        } catch (SVGParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void into(ImageView imageView) {
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        imageView.setImageDrawable(new PictureDrawable(svg.renderToPicture()));
    }
}

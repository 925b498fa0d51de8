/*
 * Content that takes shape data and returns a modified version of it.
 */
package app.drawing.content;

import com.airbnb.lottie.model.content.ShapeData;

public interface PathModifier extends Content {
    ShapeData modify(ShapeData shapeData);
}

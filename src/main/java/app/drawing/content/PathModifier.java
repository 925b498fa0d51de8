package app.drawing.content;

import model.ShapeData;

/**
 * Takes shape data and returns the data to use in its place.
 */
public interface PathModifier extends Content {
    ShapeData modify(ShapeData shapeData);
}

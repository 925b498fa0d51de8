// Stand-in for Lottie's animation.content.Content as the drawing copies (PathFillContent,
// TrimPathContent, PathModifier) use it: Lottie's also asks for getName(), which two of them lack.
package app.drawing.content;

import java.util.List;

public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}

// Stand-in for the com.potyvideo slider's page description animation; the stand-in's pages have no
// description, so there is nothing to animate.
package animation;

public class SliderAnimation {
    public SliderAnimation() {
    }

    public SliderAnimation(boolean animate) {
    }
}

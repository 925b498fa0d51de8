package results;

// Stand-in for Viola's face pose: the three Euler angles.
public final class Pose {
    public final float pitch;
    public final float yaw;
    public final float roll;

    public Pose(float pitch, float yaw, float roll) {
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }
}

package net.minecraft.world.phys;

/** Stand-in for the game's 3D vector. */
public record Vec3(double x, double y, double z) {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);

    /** add */
    public Vec3 m_82520_(double dx, double dy, double dz) {
        return new Vec3(x + dx, y + dy, z + dz);
    }

    /** add */
    public Vec3 m_82549_(Vec3 v) {
        return m_82520_(v.x, v.y, v.z);
    }

    /** subtract */
    public Vec3 m_82546_(Vec3 v) {
        return m_82520_(-v.x, -v.y, -v.z);
    }

    /** scale */
    public Vec3 m_82490_(double f) {
        return new Vec3(x * f, y * f, z * f);
    }

    /** normalize: the unit vector, or zero for a very short one */
    public Vec3 m_82541_() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return length < 1.0E-4 ? ZERO : m_82490_(1 / length);
    }

    /** horizontalDistanceSqr */
    public double m_165925_() {
        return x * x + z * z;
    }
}

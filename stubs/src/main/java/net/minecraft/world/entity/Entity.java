// Stand-in: Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    public enum RemovalReason { DISCARDED }

    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    public double f_19790_, f_19791_, f_19792_;
    private float yaw, pitch;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }

    protected void m_8097_() {}
    /**
     * The tick does nothing in this stub, while Minecraft's entity tick runs the entity's per-tick
     * update.
     */
    public void m_8119_() {}
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146904_() { return (int) Math.floor(y); }
    public int m_146907_() { return (int) Math.floor(z); }
    public BlockPos m_20183_() { return new BlockPos(m_146903_(), m_146904_(), m_146907_()); }
    public float m_146908_() { return yaw; }
    /**
     * The velocity passed in is ignored here, while Minecraft's sets the entity's motion.
     */
    public void m_20334_(double x, double y, double z) {}

    public Vec3 m_20154_() {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void m_6027_(double x, double y, double z) { m_6034_(f_19790_ = x, f_19791_ = y, f_19792_ = z); }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) { m_6027_(x, y, z); this.yaw = yaw; this.pitch = pitch; }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public void m_142687_(RemovalReason reason) {
        removed = true;
        level.entities.remove(this);
        // Printing the removed entity is extra in this stub, and Minecraft's removal does not
        // print.
        System.out.println("removed " + this);
    }

    public boolean m_213877_() { return removed; }

    @Override
    public String toString() { return String.format("%s at %.1f %.1f %.1f %s", type.name, x, y, z, f_19804_); }
}

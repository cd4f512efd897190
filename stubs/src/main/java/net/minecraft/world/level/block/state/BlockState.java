// Stand-in: Minecraft's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public record BlockState(boolean air, boolean fluid, boolean solid, float destroySpeed) {
    public static final BlockState AIR = new BlockState(true, false, false, 0), STONE = new BlockState(false, false, true, 1.5F);

    public boolean m_60795_() { return air; }
    /**
     * Returns this block state here, while Minecraft returns a separate fluid state.
     */
    public BlockState m_60819_() { return this; }
    public boolean m_76178_() { return !fluid; }
    public BlockState m_60812_(Level level, BlockPos pos) { return this; }
    public boolean m_83281_() { return !solid; }
    public float m_60800_(Level level, BlockPos pos) { return destroySpeed; }
}

// Stand-in: Forge's registry entry.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;

public class RegistryObject<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) { this.id = id; this.supplier = supplier; }

    T fill() { return value = supplier.get(); }

    public T get() { return Objects.requireNonNull(value, () -> "not registered yet: " + id); }

    public ResourceLocation getId() { return id; }
}

package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's items the mod and its host use. */
public final class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item f_42476_ = register("golden_helmet", new Item.Properties().durability(77));
    public static final Item f_42477_ = register("golden_chestplate", new Item.Properties().durability(112));
    public static final Item f_42478_ = register("golden_leggings", new Item.Properties().durability(105));
    public static final Item f_42479_ = register("golden_boots", new Item.Properties().durability(91));
    public static final Item IRON_HELMET = register("iron_helmet", new Item.Properties().durability(165));
    /**
     * No food properties here, unlike the game's bread, which is edible.
     */
    public static final Item BREAD = register("bread", new Item.Properties());

    private static Item register(String name, Item.Properties properties) {
        return Registry.of(Registries.f_256913_).register(new ResourceLocation(name), new Item(properties));
    }
}

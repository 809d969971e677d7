/*
 * Bare ids; the game's class also adds each to its set of built-in tables.
 */
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's chest loot table ids the mod adds to. */
public final class BuiltInLootTables {
    public static final ResourceLocation f_78741_ = new ResourceLocation("chests/end_city_treasure");
    public static final ResourceLocation f_78760_ = new ResourceLocation("chests/nether_bridge");
    public static final ResourceLocation f_78699_ = new ResourceLocation("chests/bastion_bridge");
    public static final ResourceLocation f_78700_ = new ResourceLocation("chests/bastion_hoglin_stable");
    public static final ResourceLocation f_78698_ = new ResourceLocation("chests/bastion_other");
    public static final ResourceLocation f_78697_ = new ResourceLocation("chests/bastion_treasure");
    public static final ResourceLocation SIMPLE_DUNGEON = new ResourceLocation("chests/simple_dungeon");
}
